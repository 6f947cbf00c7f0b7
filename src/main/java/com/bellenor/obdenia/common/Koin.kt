/*
 * Declares the app's Koin dependency graph and starts it. The Room database, its Db wrapper,
 * preferences, network API and the repository built on them are singletons. Each listed view model
 * gets one dependency, resolved from this module by its constructor's parameter type. startDi has
 * to run with the Application before any screen asks Koin for a view model.
 */
package com.bellenor.obdenia.common

import android.app.Application
import androidx.room.Room
import com.bellenor.obdenia.activity.base.BaseViewModel
import com.bellenor.obdenia.activity.comments.CommentsViewModel
import com.bellenor.obdenia.activity.main.fragments.more.MoreViewModel
import com.bellenor.obdenia.activity.main.fragments.orders.OrderViewModel
import com.bellenor.obdenia.activity.main.fragments.orders.OrdersViewModel
import com.bellenor.obdenia.activity.main.fragments.profile.ProfileViewModel
import com.bellenor.obdenia.activity.main.fragments.splash.SplashViewModel
import com.bellenor.obdenia.activity.order.BaggageViewModel
import com.bellenor.obdenia.activity.order.ChangeOrderViewModel
import com.bellenor.obdenia.activity.order.NewOrderViewModel
import com.bellenor.obdenia.activity.order.OnBoardViewModel
import com.bellenor.obdenia.activity.seats.SeatViewModel
import com.bellenor.obdenia.activity.seats.WagonViewModel
import com.bellenor.obdenia.repo.Api
import com.bellenor.obdenia.repo.ApiImpl
import com.bellenor.obdenia.repo.AppDb
import com.bellenor.obdenia.repo.Db
import com.bellenor.obdenia.repo.DbImpl
import com.bellenor.obdenia.repo.Prefs
import com.bellenor.obdenia.repo.PrefsImpl
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.RepoImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

private val appModule = module {
    // Room opens or creates a database file under this name, so a new name would start existing
    // installs on an empty database.
    single { Room.databaseBuilder(androidContext(), AppDb::class.java, "obdenia_db").build() }
    single<Db> { DbImpl(get()) }
    single<Prefs> { PrefsImpl(androidContext()) }
    single<Api> { ApiImpl(androidContext()) }
    // The three get() calls are resolved by parameter type from the singles above, and singles are
    // built lazily on first request, so the order of definitions in this module does not matter.
    single<Repo> { RepoImpl(androidContext(), get(), get(), get()) }

    // Unlike the singles, viewModel gives each owning activity or fragment its own instance, kept
    // across configuration changes.
    viewModel { BaseViewModel(get()) }
    viewModel { SplashViewModel(get()) }
    viewModel { MoreViewModel(get()) }
    viewModel { OrdersViewModel(get()) }
    viewModel { OrderViewModel(get()) }
    viewModel { ProfileViewModel(get()) }
    viewModel { CommentsViewModel(get()) }
    viewModel { BaggageViewModel(get()) }
    viewModel { ChangeOrderViewModel(get()) }
    viewModel { NewOrderViewModel(get()) }
    viewModel { OnBoardViewModel(get()) }
    viewModel { SeatViewModel(get()) }
    viewModel { WagonViewModel(get()) }
}

/**
 * Starts dependency injection: the repository with its network, preference and database parts,
 * and the view models the screens ask for.
 */
fun startDi(app: Application) {
    startKoin {
        // Registers the Application so that the androidContext() calls inside the definitions can
        // resolve when the instances are first built.
        androidContext(app)
        modules(appModule)
    }
}

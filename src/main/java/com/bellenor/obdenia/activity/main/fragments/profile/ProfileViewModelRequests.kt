package com.bellenor.obdenia.activity.main.fragments.profile

import androidx.lifecycle.MutableLiveData
import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.ClientEditResponse
import com.bellenor.obdenia.api.LogoutResponse
import com.bellenor.obdenia.repo.models.ResultEntity
import kotlinx.coroutines.CoroutineScope

// The ProfileViewModel requests as its callers write them; each runs its request file or closure
// in the calling coroutine.

suspend fun doEditPaxRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<ClientEditResponse>>,
                             obdeniaModel: ObdeniaViewModel, params: MutableMap<String, String>, model: ProfileViewModel) =
    editPaxRequest(needLoading, liveData, obdeniaModel, params, model)

suspend fun CoroutineScope.doDeletePaxRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<ClientEditResponse>>,
                                              obdeniaModel: ObdeniaViewModel, params: MutableMap<String, String>, model: ProfileViewModel) =
    ProfileViewModelDeletePaxInlinedDoRequestDefaultClosure(needLoading, liveData, obdeniaModel, params, model).invoke(this)

suspend fun CoroutineScope.doLogoutRequest(suppressDialogs: Boolean, result: MutableLiveData<in ResultEntity<LogoutResponse>>,
                                           vm: ObdeniaViewModel, postVals: MutableMap<String, String>, repo: ProfileViewModel) =
    ProfileViewModelLogoutInlinedDoRequestDefaultClosure(suppressDialogs, result, vm, postVals, repo).invoke(this)

suspend fun CoroutineScope.doAuthQuestWithSidRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<Any>>,
                                                     obdeniaModel: ObdeniaViewModel, model: ProfileViewModel, params: MutableMap<String, String>) =
    ProfileViewModelGetAuthQuestInlinedDoRequestDefaultClosure(needLoading, liveData, obdeniaModel, model, params).invoke(this)

suspend fun CoroutineScope.doAuthQuestRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<Any>>,
                                              obdeniaModel: ObdeniaViewModel, model: ProfileViewModel) =
    ProfileViewModelGetAuthQuestInlinedDoRequestDefaultClosure2(needLoading, liveData, obdeniaModel, model).invoke(this)

suspend fun doEditUserRequest(suppressDialogs: Boolean, result: MutableLiveData<in ResultEntity<ClientEditResponse>>,
                              vm: ObdeniaViewModel, postVals: MutableMap<String, String>, repo: ProfileViewModel,
                              userPhone: String?, userName: String?, userSurname: String?) =
    editUserRequest(suppressDialogs, result, vm, postVals, repo, userPhone, userName, userSurname)

suspend fun CoroutineScope.doEditUserLoginRequest(suppressDialogs: Boolean, result: MutableLiveData<in ResultEntity<ClientEditResponse>>,
                                                  vm: ObdeniaViewModel, postVals: MutableMap<String, String>, repo: ProfileViewModel) =
    ProfileViewModelEditUserInlinedDoRequestDefaultClosure2(suppressDialogs, result, vm, postVals, repo).invoke(this)

suspend fun CoroutineScope.doDeleteRequest(suppressDialogs: Boolean, result: MutableLiveData<in ResultEntity<LogoutResponse>>,
                                           vm: ObdeniaViewModel, postVals: MutableMap<String, String>, repo: ProfileViewModel) =
    ProfileViewModelDeleteInlinedDoRequestDefaultClosure(suppressDialogs, result, vm, postVals, repo).invoke(this)

suspend fun CoroutineScope.doGetBonusRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<String>>,
                                             obdeniaModel: ObdeniaViewModel, params: MutableMap<String, String>, model: ProfileViewModel) =
    ProfileViewModelGetBonusInlinedDoRequestDefaultClosure(needLoading, liveData, obdeniaModel, params, model).invoke(this)

suspend fun doUpdateOrdersRequest(needLoading: Boolean, liveData: MutableLiveData<in ResultEntity<String>>,
                                  obdeniaModel: ObdeniaViewModel, params: MutableMap<String, String>, model: ProfileViewModel) =
    model.updateOrdersAndPaxDoRequest(needLoading, liveData, obdeniaModel, params, model)

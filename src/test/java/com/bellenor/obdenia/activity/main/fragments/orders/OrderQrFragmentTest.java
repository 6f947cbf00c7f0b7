/*
 * Checks what the detail screen of a paid order offers: its QR screen and its PDF ticket, under
 * Robolectric with stubs.server.Main running. The test books a two-passenger order through call,
 * marks it paid and builds OrderDetailActivityNew from an OrderInfo that carries the id and
 * security. Clicking the QR line starts BottomNavActivity, whose pager must hold one page per
 * passenger, each showing a bitmap QR. Clicking the download line queues one DownloadManager
 * request. The test fetches that file itself, writes it to the request's destination and sends the
 * completion broadcast, after which the detail must start a PDF viewer through the FileProvider.
 */
package com.bellenor.obdenia.activity.main.fragments.orders;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.call;
import static com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragmentTest.tag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNew;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.ApiCurrency;
import com.bellenor.obdenia.common.GlobalContext;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import eu.obdenia.app.R;
import stubs.server.Main;

/** A paid order's QR screen shows a code per ticket, and its PDF ticket is downloaded and opened through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class OrderQrFragmentTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("eu.obdenia.app_saved_config_values", Context.MODE_PRIVATE).edit()
                .putString("first_start", "true").putBoolean("introductionShown", true).commit();
        GlobalContext.get().chooseRegion(app, 104);
        GlobalContext.get().getSharedPrefDb().setCurrency(ApiCurrency.EUR);
        // as on a device, Downloads lies under the external storage root (Robolectric keeps them apart)
        Path sdcard = RuntimeEnvironment.getTempDirectory().create("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard);
    }

    @After
    public void tearDown() {
        Main.stop();
    }

    @Test
    public void paidOrderShowsAQrCodePerTicketAndOpensItsPdf() throws Exception {
        String sid = tag(call("authentication", "auth_guest=1"), "sid_guest");
        String date = LocalDate.now().plusDays(3).toString();
        String routes = call("get_routes", "sid_guest=" + sid + "&point_id_from=3&point_id_to=5&date=" + date);
        // Two name and surname pairs make two passengers, which is why the QR pager below must
        // hold exactly two pages.
        String order = call("new_order", "sid_guest=" + sid + "&interval_id[0]=" + tag(routes, "interval_id") + "&date[0]=" + date
                + "&name[0]=Jana&surname[0]=Novakova&name[1]=Petr&surname[1]=Novak&phone=420777000222&email=jana@example.com");
        String orderId = tag(order, "order_id"), security = tag(order, "security");
        Main.markPaid(orderId);
        OrderInfo info = new OrderInfo(orderId, security, null, ImmutableList.of(), "buy", null, new DateTime(), "bonus_eur", "bonus_eur_pay");
        OrderDetailActivityNew detail = Robolectric.buildActivity(OrderDetailActivityNew.class,
                OrderDetailActivityNew.createIntent(RuntimeEnvironment.getApplication(), info, false, false, null)).setup().get();
        TextView number = detail.findViewById(R.id.txt_order_number_new);
        // Both must hold together: the order number is shown and the QR line is visible.
        await(() -> number.getText().toString().contains(orderId) && detail.findViewById(R.id.qr_ticket_line).isShown());

        OrderDetailActivityNewTest.click(detail.findViewById(R.id.qr_ticket_line));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BottomNavActivity.class.getName(), next.getComponent().getClassName());
        BottomNavActivity qrScreen = Robolectric.buildActivity(BottomNavActivity.class, next).setup().get();
        ViewPager2[] pager = new ViewPager2[1];
        // pager is a one-element array so the lambda can keep the view; the wait ends when its
        // adapter has exactly two items.
        await(() -> (pager[0] = qrScreen.findViewById(R.id.vPager)) != null && pager[0].getAdapter() != null
                && pager[0].getAdapter().getItemCount() == 2);
        // ViewPager2 keeps its pages in an internal RecyclerView that is its first child, which
        // gives access to each page's view holder.
        RecyclerView pages = (RecyclerView) pager[0].getChildAt(0);
        for (int i = 0; i < 2; i++) {
            // setCurrentItem without smooth scrolling jumps straight to page i; a page's view
            // holder exists only once that page has been laid out.
            pager[0].setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the next frame lays the page out
            ImageView qr = pages.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivQr);
            // A BitmapDrawable on ivQr means an image was set for that ticket.
            assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        }

        OrderDetailActivityNewTest.click(detail.findViewById(R.id.download_ticket_line));
        DownloadManager manager = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request has been queued; the shadow keeps requests by id, and the first has
        // id 0.
        assertEquals(1, shadowOf(manager).getRequestCount());
        long id = 0; // the first download's id
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        // the system's download service fetches the file and announces it
        File file = new File(shadowOf(request).getDestination().getPath());
        // The download is done by hand: the request's URI is read and its bytes written to the
        // request's destination file.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        // Decoded as US-ASCII, the file must begin with the %PDF header and contain the text Order
        // followed by the order id.
        String pdf = new String(Files.readAllBytes(file.toPath()), "US-ASCII");
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Order " + orderId));
        // The completion broadcast carries the same download id, and the detail answers it by
        // starting a viewer.
        detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent view = shadowOf(detail).getNextStartedActivity();
        // The viewer intent is ACTION_VIEW of type application/pdf, with a content URI under the
        // app's FileProvider authority.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("eu.obdenia.app.fileprovider", view.getData().getAuthority());
    }
}

/*
 * Drives the new-order form end to end under Robolectric, with the Main server started on port
 * 8080 before each test and stopped after it. filledForm builds the form from the intent the bus
 * seat screen sends for two seats. It then fills both passengers' names, the phone, the e-mail and
 * the agreement; the on-board test uses it too. Each test then presses reserve, the promo button,
 * or a passenger's discount and baggage lines. Screens the form starts are built by hand from the
 * captured intents, and their results go back with receiveResult. payIntent follows a created
 * order through the bottom navigation and order detail screens to the intent they start.
 */
package com.bellenor.obdenia.activity.order;

import static com.bellenor.obdenia.activity.main.BottomNavActivityStartTest.await;
import static com.bellenor.obdenia.activity.order.OrderDetailActivityNewTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.main.BottomNavActivity;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.orders.PayActivityNew;
import com.bellenor.obdenia.activity.seats.SelectSeatsBusActivityTest;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.view.NewOrderPassengerNew;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.obdenia.app.R;
import stubs.server.Main;

/** A bus journey with two seats chosen: two passengers and the contacts make an order on the server, which the app opens for payment. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderActivityNewTest {

    @Before
    public void setUp() throws Exception {
        Main.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        Main.stop();
    }

    @Test
    public void twoPassengersAndContactsCreateTheOrderAndOpenItsPayment() throws Exception {
        NewOrderActivityNew activity = filledForm("jan@example.com");
        click(((CommonBlueButton) activity.findViewById(R.id.button_mid_view)).getButton());
        // Polls with peek, which leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The order the form hands to the bottom navigation screen; its id and total are later
        // compared with what the payment screen receives.
        OrderInfo info = next.getParcelableExtra("order.extra");

        Intent pay = payIntent(next);
        assertEquals(PayActivityNew.class.getName(), pay.getComponent().getClassName());
        ApiGetOrder.ApiOrder order = pay.getParcelableExtra("ORDER_DATA_TAG");
        // The id and total must arrive unchanged through the orders tab and order detail, and the
        // first route must carry both filled passengers.
        assertEquals(info.getOrderId(), order.getOrderId());
        assertEquals(2, order.getRoutes().get(0).getPassengers().size());
        assertEquals(info.getPriceTotal().getPriceE3(), order.getPrice().getPriceE3());
        // A positive total rules out a match of two zero prices.
        assertTrue(order.getPrice().getPriceE3() > 0);
    }

    @Test
    public void badEmailShowsTheCodesMessageAndSendsNothing() throws Exception {
        NewOrderActivityNew activity = filledForm("jan@example");
        click(((CommonBlueButton) activity.findViewById(R.id.button_mid_view)).getButton());
        // No server call is expected here, so draining the main looper once is enough for the
        // alert to start, with no polling.
        shadowOf(Looper.getMainLooper()).idle();

        Intent alert = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlertInfoStyle.class.getName(), alert.getComponent().getClassName());
        // The alert must carry the form's own e-mail message from resources, not a text from the
        // server.
        assertEquals(activity.getString(R.string.order_validate_email_wrong), alert.getStringExtra(AlertInfoStyle.ALERT_TEXT));
        // Null means Main recorded no email parameter for new_order, so the invalid address never
        // left the form.
        assertNull(Main.lastParam("new_order", "email"));
    }

    @Test
    public void wrongPromoCodeShowsTheServersMessageAndAValidOneGoesWithTheOrder() throws Exception {
        NewOrderActivityNew activity = filledForm("jan@example.com");
        View promoLayer = activity.findViewById(R.id.content_layout_layer_6);
        EditText code = promoLayer.findViewById(R.id.promo_edit_text);
        TextView result = activity.findViewById(R.id.promo_result_text);
        TextView reserve = (TextView) ((CommonBlueButton) activity.findViewById(R.id.button_mid_view)).getButton();
        // The price shows on the button only once loaded; it is read before any promo code so the
        // discounted order can be checked against it.
        await(() -> reserve.getText().toString().contains("EUR"));
        double price = shownPrice(reserve);

        code.setText("NOPE");
        click(((CommonBlueButton) promoLayer.findViewById(R.id.button_promo)).getButton());
        // The server's wording is compared literally, so a change to that text breaks this wait.
        await(() -> "Promo code is not valid".contentEquals(result.getText()));
        code.setText("SPRING10");
        click(((CommonBlueButton) promoLayer.findViewById(R.id.button_promo)).getButton());
        // The valid code replaces the rejected code's text, so this wait passes only once the
        // second response is shown.
        await(() -> "-10%".contentEquals(result.getText()));

        click(((CommonBlueButton) activity.findViewById(R.id.button_mid_view)).getButton());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ApiGetOrder.ApiOrder order = payIntent(shadowOf(activity).getNextStartedActivity()).getParcelableExtra("ORDER_DATA_TAG");
        assertTrue(order.getPromoDiscount().getPriceE3() > 0);
        // Example: a shown price of 50.00 gives 50000; a total of 45000 plus a discount of 5000
        // adds back to it, within half a thousandth.
        assertEquals(price * 1000, order.getPrice().getPriceE3() + order.getPromoDiscount().getPriceE3(), 0.5); // the discount and the total make the form's price
    }

    @Test
    public void aDiscountAndABaggageItemChangeThePrice() throws Exception {
        NewOrderActivityNew activity = filledForm("jan@example.com");
        TextView reserve = (TextView) ((CommonBlueButton) activity.findViewById(R.id.button_mid_view)).getButton();
        await(() -> reserve.getText().toString().contains("EUR"));
        double before = shownPrice(reserve);

        // the discount and the bag go to the second passenger; the button shows the total of both seats (same price)
        List<NewOrderPassengerNew> passengers = new ArrayList<>();
        // collect walks the views in tree order, so index 1 is the second passenger as laid out.
        collect(activity.getWindow().getDecorView(), NewOrderPassengerNew.class, passengers);
        click(passengers.get(1).findViewById(R.id.discount_line));
        // The discounts screen starts within the click, so its intent is taken without waiting.
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscountsActivity.class.getName(), choose.getComponent().getClassName());
        // Robolectric does not run a started screen by itself, so it is built from the captured
        // intent.
        DiscountsActivity discounts = Robolectric.buildActivity(DiscountsActivity.class, choose).setup().get();
        List<View> rows = new ArrayList<>();
        collect(discounts.getWindow().getDecorView(), View.class, rows);
        // Rows are matched by the tag under BUTTON_TAG, not by position, and only the first match
        // is clicked; if none matches, the finishing check below fails.
        for (View row : rows)
            if ((DiscountsActivity.DISCOUNTS_PREFIX + "12").equals(row.getTag(R.id.BUTTON_TAG))) { click(row); break; }
        assertTrue(discounts.isFinishing());
        // The result is copied back by hand, since the two activities are built separately and
        // nothing routes it to the form.
        shadowOf(activity).receiveResult(choose, shadowOf(discounts).getResultCode(), shadowOf(discounts).getResultIntent());
        await(() -> shownPrice(reserve) != before);
        double discounted = shownPrice(reserve);
        // Example: 50.00 before is two seats of 25.00; 10% of one is 2.50, so 47.50 is expected.
        assertEquals(before - before / 2 * 0.1, discounted, 0.001); // "Student": 10 % off one seat

        // The luggage list gets no room on the test screen, so it is laid out again on each poll
        // until its add button exists.
        await(() -> laidOut(passengers.get(1).findViewById(R.id.rvLuggage)).findViewById(R.id.tvAdd) != null);
        click(passengers.get(1).findViewById(R.id.tvAdd));
        Intent bags = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaggageActivity.class.getName(), bags.getComponent().getClassName());
        BaggageActivity baggage = Robolectric.buildActivity(BaggageActivity.class, bags).setup().get();
        androidx.recyclerview.widget.RecyclerView list = baggage.findViewById(R.id.rvList);
        await(() -> laidOut(list).getChildCount() > 0);
        // Presses the first item's plus, then tvAdd confirms the choice and finishes the screen.
        click(list.getChildAt(0).findViewById(R.id.ivPlus));
        click(baggage.findViewById(R.id.tvAdd));
        assertTrue(baggage.isFinishing());
        shadowOf(activity).receiveResult(bags, shadowOf(baggage).getResultCode(), shadowOf(baggage).getResultIntent());
        // Polls until the total moves away from the discounted price, then checks the exact step.
        await(() -> shownPrice(reserve) != discounted);
        assertEquals(discounted + 5, shownPrice(reserve), 0.001); // "Extra suitcase": 5 EUR
    }

    /** The price on the reserve button, below its label. */
    static double shownPrice(TextView button) {
        String text = button.getText().toString();
        // Takes the text after the last line break, or all of it when there is none, since
        // lastIndexOf then gives -1. For a label, a line break and 25,50 EUR, it strips the
        // currency and spaces and turns the comma into a point, giving 25.5.
        return Double.parseDouble(text.substring(text.lastIndexOf('\n') + 1).replace("EUR", "").replace(" ", "").replace(',', '.'));
    }

    /** Lays a list out at its full height: the form's stacked layers leave it no room on the test screen, where a user would scroll. */
    static <V extends View> V laidOut(V list) {
        // Width is fixed at 320 px and height left unspecified, so the list measures to its full
        // content height. Layout then places the rows so findViewById can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 320, list.getMeasuredHeight());
        return list;
    }

    /** The new-order screen the bus seat screen opens for two seats, both passengers named, phone, the given e-mail and the agreement ticked. */
    static NewOrderActivityNew filledForm(String email) throws Exception {
        // Reuses the seat test to get the intent the seat screen really sends, and checks it
        // targets this form before building it.
        Intent intent = SelectSeatsBusActivityTest.newOrderForTwoSeats();
        assertEquals(NewOrderActivityNew.class.getName(), intent.getComponent().getClassName());
        NewOrderActivityNew activity = Robolectric.buildActivity(NewOrderActivityNew.class, intent).setup().get();

        List<NewOrderPassengerNew> passengers = new ArrayList<>();
        // Passenger views may appear after setup, so each poll clears the list and walks the whole
        // tree again; without the clear, repeated polls would pile up duplicates.
        await(() -> { passengers.clear(); collect(activity.getWindow().getDecorView(), NewOrderPassengerNew.class, passengers); return passengers.size() == 2; });
        String[][] names = {{"Jan", "Novak"}, {"Eva", "Novakova"}};
        for (int i = 0; i < 2; i++) {
            ((EditTextSpecialHint) passengers.get(i).findViewById(R.id.edit_name)).getEditText().setText(names[i][0]);
            ((EditTextSpecialHint) passengers.get(i).findViewById(R.id.edit_surname)).getEditText().setText(names[i][1]);
        }
        // The contacts are in the first content layer, with the phone on its first line and the
        // e-mail on its second.
        View contacts = activity.findViewById(R.id.content_layout_layer_1);
        ((EditTextSpecialHint) contacts.findViewById(R.id.line_1_edit_text)).getEditText().setText("9161234567"); // +7 is the default prefix: ten digits
        ((EditTextSpecialHint) contacts.findViewById(R.id.line_2_edit_text)).getEditText().setText(email);
        // Ticks the agreement by clicking its inner button, as a user would, rather than setting
        // the state directly.
        click(activity.findViewById(R.id.checkbox_agreement_line_layout).findViewById(R.id.checkBoxCustomed).findViewById(R.id.button_checkbox));
        return activity;
    }

    /** Books a filled form and follows the app from the orders tab through the new order to its payment screen. */
    public static Intent bookAndGoToPayment() throws Exception {
        NewOrderActivityNew activity = filledForm("jan@example.com");
        click(((CommonBlueButton) activity.findViewById(R.id.button_mid_view)).getButton());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return payIntent(shadowOf(activity).getNextStartedActivity());
    }

    static Intent payIntent(Intent bottomNav) {
        // The intent's extras are the failure message, so a wrong target shows what the form sent.
        assertEquals(String.valueOf(bottomNav.getExtras()), BottomNavActivity.class.getName(), bottomNav.getComponent().getClassName());
        BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, bottomNav).setup().get();
        // Building the bottom navigation screen is enough for it to start the order detail. Each
        // stage is built from the previous one's intent and polled until it starts the next.
        await(() -> shadowOf(nav).peekNextStartedActivity() != null);
        Intent detail = shadowOf(nav).getNextStartedActivity();
        assertEquals(OrderDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        OrderDetailActivityNew detailActivity = Robolectric.buildActivity(OrderDetailActivityNew.class, detail).setup().get();
        await(() -> shadowOf(detailActivity).peekNextStartedActivity() != null);
        // Returns without checking the target; the callers assert that it is the payment screen.
        return shadowOf(detailActivity).getNextStartedActivity();
    }

    public static <T> void collect(View v, Class<T> type, List<T> out) {
        // The root itself is added when it matches, and children are visited depth first in index
        // order.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }
}

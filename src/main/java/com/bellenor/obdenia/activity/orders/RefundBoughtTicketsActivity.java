/*
 * Shows the tickets of one order, passed in through the launching intent, and lets the user tick
 * tickets still in status "buy" and ask for their refund. The ticked ids and their security values
 * collect in ticketIdsToDelete. The button opens a confirmation alert whose answer comes back
 * through onActivityResult by request code, and a confirmed answer calls the view model's
 * cancelTickets. The view model's cancel result is observed in onCreate: a whole-order cancel
 * finishes the screen with cancel flags, and a single-ticket cancel marks that ticket, clears the
 * selection and redraws the list. onCreate must read the extras before createTickets and the other
 * methods use them.
 */
package com.bellenor.obdenia.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.CancelTicketsResponse;
import com.bellenor.obdenia.api.GetTicketResponse;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CalendarEvents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import eu.obdenia.app.R;

public class RefundBoughtTicketsActivity extends BaseActivityNew implements TaskInterfaces.ITaskResultListener
{
    /**
     * Request codes passed to openHorizontalButtonsAlert and matched again in onActivityResult, so
     * the returning confirmation tells which cancel path to take.
     */
    public static int CANCEL_ONE_TICKET_ALERT = 222;
    public static int CANCEL_ALL_TICKETS_ALERT = 5557;
    public static int INFO_ALERT_WITH_REFUND = 777;

    private LinearLayout ticketsLinearLayout;
    private ApiGetOrder.ApiOrder order;
    private OrderInfo orderInfo;
    private List<GetTicketResponse.TicketItem> ticketsArray;

    /**
     * Holds only ticked "buy" tickets, keyed by ticket id with the ticket's security value. The
     * keys are joined into the one-ticket alert text and the whole map is sent to cancelTickets.
     * Being a HashMap, the listed order of ids is not fixed.
     */
    private final Map<String, String> ticketIdsToDelete = new HashMap<>();

    public static Intent createIntent(Context context)
    {
        return new Intent(context, RefundBoughtTicketsActivity.class);
    }

    @Override
    public void initialActivityConfig()
    {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
    }


    /**
     * Becomes true after a single ticket was cancelled while others stayed bought, so exitActivity
     * reports the partial change to the caller.
     */
    boolean oneTicketWasCanceled = false;

    /**
     * Without the flag, finish runs with no setResult, so the caller gets Android's default
     * RESULT_CANCELED and no extras.
     */
    public void exitActivity()
    {
        if (oneTicketWasCanceled)
        {
            Intent trip = new Intent();
            trip.putExtra("ONE_TICKET_WAS_CANCELED", true);
            setResult(RESULT_OK, trip);
        }
        finish();
    }

    /**
     * Rebuilds every row from scratch. removeAllViews comes first so a redraw after a cancellation
     * does not append duplicate rows. A null ticketsArray leaves the list empty.
     */
    public void createTickets()
    {
        ticketsLinearLayout.removeAllViews();
        if (ticketsArray == null)
            return;
        for (int i = 0; i < ticketsArray.size(); i++)
        {
            GetTicketResponse.TicketItem ticket = ticketsArray.get(i);
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.tickets_cancel_item_layout, ticketsLinearLayout, false);
            TextView ticketNumber = layout.findViewById(R.id.ticket_number_text);
            ticketNumber.setText(getString(R.string.order_cancel_dialog_number) + " " + ticket.getTicket_id());
            CheckBoxCustomed checkBox = layout.findViewById(R.id.checkBoxCustomed);
            TextView name = layout.findViewById(R.id.passenger_name);
            name.setText(String.format("%s %s", ticket.getSurname(), ticket.getName()));
            // Every ticket's seat is formatted with the transport of the order's first route, so
            // the ORDER_DATA_TAG extra must be present and hold at least one route.
            String seatStr = getString(R.string.order_detail_seat) + " " + ApiUtils.getSeatSpanned(this.order.getRoutes().get(0).getTrip().getTrans(), ticket.getSeat());
            TextView seat = layout.findViewById(R.id.passenger_seat);
            seat.setText(seatStr);

            TextView totalPrice = layout.findViewById(R.id.total_price);
            TextView nonRefundableAmount = layout.findViewById(R.id.non_refundable_amount);
            TextView amountToRefund = layout.findViewById(R.id.amount_to_refund);

            // Only status "buy" gets a working checkbox and amounts. Any other status, such as the
            // "cancel" set by oneTicketWasCanceled, is drawn greyed with the canceled marker
            // instead.
            if (Objects.equals(ticket.getTicket_status(), "buy"))
            {
                totalPrice.setText(String.format("%s %s", ApiUtils.printIntE3WithThousandsSpaceDivider(ticket.getPriceE3()), ticket.getCurrency()));
                nonRefundableAmount.setText(String.format("%s %s", ApiUtils.printIntE3WithThousandsSpaceDivider(ticket.getMoneyNoBackIfCancelE3()), ticket.getCurrency()));
                amountToRefund.setText(String.format("%s %s", ApiUtils.printIntE3WithThousandsSpaceDivider(ticket.getMoneyBackIfCancel()), ticket.getCurrency()));

                // Keeps the map in step with the checkbox. Ticking the same ticket again
                // overwrites its key, so an id is never held twice.
                checkBox.setCheckBoxAction(view ->
                {
                    if (checkBox.isChecked())
                        ticketIdsToDelete.put(ticket.getTicket_id(), ticket.getSecurity());
                    else
                        ticketIdsToDelete.remove(ticket.getTicket_id());
                });
            }
            else
            {
                // INVISIBLE keeps the hidden views' space so row layout stays aligned, while the
                // GONE views below are removed from the layout entirely.
                checkBox.setVisibility(View.INVISIBLE);
                layout.findViewById(R.id.amount_to_refund_layout).setVisibility(View.INVISIBLE);

                layout.findViewById(R.id.non_refundable_amount_title).setVisibility(View.GONE);
                layout.findViewById(R.id.non_refundable_amount).setVisibility(View.GONE);

                layout.findViewById(R.id.ticket_was_canceled).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.total_price_layout).setVisibility(View.INVISIBLE);

                int grayTextColor = getColorFromRes(R.color.gray_text);
                ((TextView) layout.findViewById(R.id.passenger_name_title)).setTextColor(grayTextColor);
                ticketNumber.setTextColor(grayTextColor);
                name.setTextColor(grayTextColor);
                seat.setTextColor(grayTextColor);
            }
            ticketsLinearLayout.addView(layout);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        middlePartView = LayoutInflater.from(this).inflate(R.layout.cancel_paid_tickets_activity_layout, null, false);
        setMidContentView(middlePartView);

        setActivityTitle(getString(R.string.cancel_paid_tickets_title));

        ticketsLinearLayout = middlePartView.findViewById(R.id.trips_layout_main);

        // Both extras are used later without null checks (order in createTickets and
        // actionAfterAllTicketsCanceled, orderInfo in updateOrderStatusInDb and the cancel-all
        // call).
        order = getIntent().getParcelableExtra("ORDER_DATA_TAG");
        orderInfo = getIntent().getParcelableExtra("ORDER_INFO");

        CommonBlueButton cancelAllTicketsButton = middlePartView.findViewById(R.id.cancel_all_tickets_button);

        // A missing ORDER_TICKETS extra leaves responseGetTickets null and getItemsList throws.
        GetTicketResponse responseGetTickets = (GetTicketResponse) getIntent().getSerializableExtra("ORDER_TICKETS");
        ticketsArray = responseGetTickets.getItemsList();
        createTickets();

        // Compares ticked count with all tickets, including already cancelled ones. With three
        // tickets, one already "cancel" and two ticked, 3 != 2, so the one-ticket alert lists both
        // ids. Nothing ticked opens no alert.
        cancelAllTicketsButton.setButtonListener(view ->
        {
            if (ticketsArray != null)
            {
                if (ticketsArray.size() == ticketIdsToDelete.size())
                    openHorizontalButtonsAlert(this, CANCEL_ALL_TICKETS_ALERT, getString(R.string.cancel_all_tickets_alert_title));
                else if (!ticketIdsToDelete.isEmpty())
                    openHorizontalButtonsAlert(this, CANCEL_ONE_TICKET_ALERT, getString(R.string.cancel_one_ticket_alert_title) + TextUtils.join(", ", ticketIdsToDelete.keySet()));
            }
        });

        setListenerBackLeftButton(view -> exitActivity());


        // Loading shows the progress dialog and requires the dialogs fragment to exist. Error and
        // Success both hide it when the fragment is present.
        getViewModel().getCancelTicketsResult().observe(this, result ->
        {
            if (result instanceof ResultEntity.Loading)
                Objects.requireNonNull(getDialogsFragment()).showProgressDialog(getString(R.string.order_prompt_cancel_order_progress), false);
            else if (result instanceof ResultEntity.Error)
            {
                if (getDialogsFragment() != null)
                    getDialogsFragment().hideProgressDialog();
            }
            else if (result instanceof ResultEntity.Success)
            {
                if (getDialogsFragment() != null)
                    getDialogsFragment().hideProgressDialog();

                CancelTicketsResponse ticketCharts = (CancelTicketsResponse)((ResultEntity.Success<?>)result).getData();
                if (ticketCharts.isValid())
                {
                    String retazecCenySpolu = "";
                    if (ticketCharts.getPriceTotalSafe() != 0)
                    {
                        String stringPaid = getString(R.string.order_cancelled_paid);
                        retazecCenySpolu = stringPaid + " " + ticketCharts.getCurrency() + " " + ApiUtils.printIntE3WithThousandsSpaceDivider((int)ticketCharts.getPriceTotalSafe()) + "\n";
                    }

                    // Acts only when some refund amount is non-zero and the response flags a
                    // cancelled order or ticket. Other valid responses leave the screen as it is.
                    if (ticketCharts.getMoneyBackTotalSafe() != 0 || ticketCharts.getMoneyBackSafe() != 0)
                    {
                        if((ticketCharts.isCancelOrder() || ticketCharts.isCanceledTicket()))
                        {
                            // The calendar event is removed by order id in both the whole-order
                            // and single-ticket cases.
                            if (order != null)
                                CalendarEvents.deleteCalendarEventByUniqueId(this, order.getOrderId());

                            if(ticketCharts.isCancelOrder()) //pokud by se rusila objednavka, tak se posila defaultne ret.data
                                actionAfterAllTicketsCanceled();
                            else // kdyz se rusi jeden ticket, tak se vracaji specificka data
                                oneTicketWasCanceled(ticketCharts.getTicketId());
                        }
                    }
                }
                else
                {
                    // An invalid response shows the server's error description. Here
                    // getDialogsFragment is not null-checked.
                    getDialogsFragment().showErrorMsg(ticketCharts.getErrorDesc(), false);
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        exitActivity();
    }

    @Override
    public void onTaskCompleted(String taskName, TaskInterfaces.ITaskResult result, Bundle taskState) { }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are examined, and data is dereferenced unchecked, so a RESULT_OK return
        // must carry an intent.
        if (resultCode == RESULT_OK)
        {
            Bundle extra = data.getExtras();
            if (extra != null)
            {
                if (requestCode == CANCEL_ONE_TICKET_ALERT)
                {
                    if (Objects.requireNonNull(extra).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON"))
                    {
                        getViewModel().cancelTickets(ticketIdsToDelete);
                    }
                }
                else if (requestCode == CANCEL_ALL_TICKETS_ALERT)
                {
                    if (Objects.requireNonNull(extra).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON"))
                    {
                        // The whole-order cancel uses orderInfo's id and security, not the
                        // per-ticket map.
                        getViewModel().cancelTickets(orderInfo.getOrderId(), "", orderInfo.getSecurity());
                    }
                }
            }
        }
    }

    /**
     * Marks the local order "cancel", writes it through updateOrderStatusInDb, then returns both
     * change flags and closes. order and orderInfo must both be non-null.
     */
    public void actionAfterAllTicketsCanceled()
    {
        Intent trip = new Intent();
        order.setStatus("cancel");
        updateOrderStatusInDb(order.getOrderId(), order.getStatus());
        trip.putExtra("ORDER_WAS_CHANGED", true);

        trip.putExtra("ORDER_WAS_CANCELED", true);
        setResult(RESULT_OK, trip);
        finish();
    }

    //zmeni status objednavky v databaze pocas modified cancelled
    public void updateOrderStatusInDb(String orderId, String status)
    {
        // Compares against orderInfo's status, not order's, and skips the database write when the
        // status already matches.
        if (!orderInfo.getStatus().equals(status))
            getViewModel().changeStatusOfOrderWithId(orderId, status);
    }

    /**
     * Marks the matching ticket "cancel" and counts the remaining "buy" tickets in one pass. With
     * tickets A and B both bought, cancelling A leaves a count of 1, so the list redraws.
     * Cancelling B later gives 0, so the order is treated as fully cancelled.
     */
    public void oneTicketWasCanceled(String ticketId)
    {
        int countOfItemsWithStatusBuy = 0;
        for (GetTicketResponse.TicketItem ticketItem : ticketsArray)
        {
            if (ticketItem.getTicket_id().equals(ticketId))
                ticketItem.setTicket_status("cancel");


            if (ticketItem.getTicket_status().equals("buy"))
                countOfItemsWithStatusBuy++;
        }
        if (countOfItemsWithStatusBuy > 0)
        {
            oneTicketWasCanceled = true;
            // Clearing keeps the map matched to the rebuilt rows, so the just-cancelled id is not
            // sent again with the next request.
            ticketIdsToDelete.clear();
            createTickets();
        }
        else
            actionAfterAllTicketsCanceled();
    }

}

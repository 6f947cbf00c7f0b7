/*
 * Sends a reserve_ticket request for one order id and wraps the answer. ApiReserveTicketParam
 * posts the order_id and turns the response document, or an error, into an ApiReserveTicketResult.
 * The result has no fields of its own beyond what the ApiResult base holds.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiBase.ApiError;
import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.util.Map;

import org.w3c.dom.Document;

public class ApiReserveTicket
{


    /**
     * Holds only base result state; it does not override save, because it has no extra fields to
     * write.
     */
    public static class ApiReserveTicketResult extends ApiResult<ApiReserveTicketParam>
    {
        public static final ApiCreator<ApiReserveTicketResult> CREATOR = new ApiCreator<ApiReserveTicket.ApiReserveTicketResult>()
        {
            @Override
            public ApiReserveTicketResult create(ApiDataInput input)
            {
                return new ApiReserveTicketResult(input);
            }

            @Override
            public ApiReserveTicketResult[] newArray(int size)
            {
                return new ApiReserveTicketResult[size];
            }
        };

        ApiReserveTicketResult(ApiReserveTicketParam param, ITaskError error)
        {
            super(param, error);
        }

        /**
         * Unlike the other results, this one passes ApiError.RESERVE_TICKET_ORDER to the base
         * constructor along with the document; what happens with that value is decided in the base
         * class.
         */
        ApiReserveTicketResult(ApiReserveTicketParam param, Document doc)
        {
            super(param, doc, ApiError.RESERVE_TICKET_ORDER);
        }

        ApiReserveTicketResult(ApiDataInput input)
        {
            super(input);
        }
    }

    public static class ApiReserveTicketParam extends ApiParam
    {
        public static final ApiCreator<ApiReserveTicketParam> CREATOR = new ApiCreator<ApiReserveTicket.ApiReserveTicketParam>()
        {
            @Override
            public ApiReserveTicketParam create(ApiDataInput input)
            {
                return new ApiReserveTicketParam(input);
            }

            @Override
            public ApiReserveTicketParam[] newArray(int size)
            {
                return new ApiReserveTicketParam[size];
            }
        };


        /**
         * The order to reserve; it is the only value sent or saved.
         */
        private final String orderId;

        public ApiReserveTicketParam(String orderId)
        {
            this.orderId = orderId;
        }

        /**
         * Reads the single string that save writes.
         */
        ApiReserveTicketParam(ApiDataInput input)
        {
            this.orderId = input.readString();
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(orderId);
        }

        @Override
        protected String getFuncName()
        {
            return "reserve_ticket";
        }

        /**
         * Posts order_id as the only request parameter; no language or other fixed values are
         * added here.
         */
        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params)
        {
            ApiUtils.addParam(params, "order_id", orderId);
        }

        @Override
        protected ApiReserveTicketResult createResult(ITaskContext context, Document doc)
        {
            return new ApiReserveTicketResult(this, doc);
        }

        @Override
        public ApiReserveTicketResult createErrorResult(ITaskError error)
        {
            return new ApiReserveTicketResult(this, error);
        }
    }
}

/*
 * Models a request for a seat plan and the plan it returns. ApiGetPlanParam supplies the function
 * name "get_plan" and its post parameters. Its createResult turns a parsed XML document into an
 * ApiGetPlanResult, and createErrorResult wraps a failure. A valid result holds a plan type and a
 * list of ApiRow built from the row elements. Each row holds ApiSeat objects made from its seat
 * child elements. Every type can be written with save and rebuilt through its CREATOR, and each
 * stream constructor reads fields in exactly the order its save writes them.
 */
package com.bellenor.obdenia.api;

import android.util.Log;

import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.BaseError;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class ApiGetPlan
{


    /**
     * One seat of a plan: a number plus text, icon URL and colour strings, all final once built.
     */
    public static class ApiSeat extends ApiParcelable
    {
        /**
         * Rebuilds a seat from a stream through the ApiDataInput constructor; newArray gives a
         * typed array of the requested size.
         */
        public static final ApiCreator<ApiSeat> CREATOR = new ApiCreator<ApiGetPlan.ApiSeat>()
        {
            @Override
            public ApiSeat create(ApiDataInput input)
            {
                return new ApiSeat(input);
            }

            @Override
            public ApiSeat[] newArray(int size)
            {
                return new ApiSeat[size];
            }
        };


        private final String number;
        private final String text;
        private final String iconUrl;
        private final String color;
        public String getIconUrl() {
            return iconUrl;
        }

        public String getColor() {
            return color;
        }

        public ApiSeat(String number, String text, String iconUrl, String color)
        {
            this.number = number;
            this.text = text;
            this.iconUrl = iconUrl;
            this.color = color;
        }

        /**
         * Builds a seat from a Seat through its get...Safe accessors; the number comes from the
         * seat's item value.
         */
        ApiSeat(Seat seat)
        {
            this.number = seat.getItemSafe();
            this.text = seat.getTextSafe();
            this.iconUrl = seat.getIconSafe();
            this.color = seat.getColorSafe();
        }

        /**
         * Builds a seat from a seat XML element. The number is whatever ApiUtils.getString returns
         * for the element itself, and text, icon and colour come from attributes with those names.
         */
        ApiSeat(Element elem)
        {
            this.number = ApiUtils.getString(elem);
            this.text = ApiUtils.getAttr(elem, "text");
            this.iconUrl = ApiUtils.getAttr(elem, "icon");
            this.color = ApiUtils.getAttr(elem, "color");

            // Writes the text value followed by " t" to the Android log under the tag "Attribute";
            // this logging does not change any field.
            Log.i("Attribute",text+" t");

            // logs the names of all attributes of the seat element
            NamedNodeMap attMap = elem.getAttributes();
            for(int i = 0; i < attMap.getLength(); i++){
                Log.i("Attribute",""+attMap.item(i).getNodeName());
            }


        }

        /**
         * Reads four strings in the order save writes them: number, text, icon URL, colour.
         * Changing the order on only one side would shift every field read from saved data.
         */
        ApiSeat(ApiDataInput input)
        {
            this.number = input.readString();
            this.text = input.readString();
            this.iconUrl = input.readString();
            this.color = input.readString();
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(number);
            output.write(text);
            output.write(iconUrl);
            output.write(color);
        }

        public String getNumber()
        {
            return number;
        }

        public String getText()
        {
            return text;
        }
    }

    /**
     * One row of the plan, holding its seats in the order they were read.
     */
    public static class ApiRow extends ApiParcelable
    {
        public static final ApiCreator<ApiRow> CREATOR = new ApiCreator<ApiGetPlan.ApiRow>()
        {
            @Override
            public ApiRow create(ApiDataInput input)
            {
                return new ApiRow(input);
            }

            @Override
            public ApiRow[] newArray(int size)
            {
                return new ApiRow[size];
            }
        };


        private final ImmutableList<ApiSeat> seats;

        public ApiRow(ImmutableList<ApiSeat> seats)
        {
            this.seats = seats;
        }

        /**
         * Adds one ApiSeat per element that ApiUtils.getChildElems returns for "seat", keeping
         * that order; with no such elements the row gets an empty list.
         */
        ApiRow(Element elem)
        {
            ImmutableList.Builder<ApiSeat> b = ImmutableList.builder();

            for (Element elemSeat : ApiUtils.getChildElems(elem, "seat"))
                b.add(new ApiSeat(elemSeat));

            this.seats = b.build();
        }

        /**
         * A Row whose getSeats is null yields an empty list rather than null.
         */
        ApiRow(Row row)
        {
            ImmutableList.Builder<ApiSeat> b = ImmutableList.builder();

            if (row.getSeats() != null)
                for (Seat seat : row.getSeats())
                    b.add(new ApiSeat(seat));

            this.seats = b.build();
        }


        /**
         * Reads the seat list with ApiSeat.CREATOR, matching the list that save writes with the
         * same flags.
         */
        ApiRow(ApiDataInput input)
        {
            this.seats = input.readImmutableList(ApiSeat.CREATOR);
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(seats, flags);
        }

        public ImmutableList<ApiSeat> getSeats()
        {
            return seats;
        }
    }

    /**
     * Result of get_plan. For an error or an invalid response, planType and rows stay null, so
     * callers need to check isValidResult before using getRows.
     */
    public static class ApiGetPlanResult extends ApiResult<ApiGetPlanParam>
    {
        public static final ApiCreator<ApiGetPlanResult> CREATOR = new ApiCreator<ApiGetPlan.ApiGetPlanResult>()
        {
            @Override
            public ApiGetPlanResult create(ApiDataInput input)
            {
                return new ApiGetPlanResult(input);
            }

            @Override
            public ApiGetPlanResult[] newArray(int size)
            {
                return new ApiGetPlanResult[size];
            }
        };


        private final String planType;
        private final ImmutableList<ApiRow> rows;

        /**
         * Builds a successful result straight from values, with a null param and BaseError.ERR_OK
         * as its error.
         */
        public ApiGetPlanResult(String planType, ImmutableList<ApiRow> rows)
        {
            super(null, BaseError.ERR_OK);

            this.planType = planType;
            this.rows = rows;
        }

        ApiGetPlanResult(ApiGetPlanParam param, ITaskError error)
        {
            super(param, error);
            planType = null;
            rows = null;
        }

        /**
         * The base constructor sees the document first; plan_type and the rows are read only when
         * isValidResult then holds. Rows keep the order getChildElems gives for the path "rows",
         * "row", so three matching elements give a three-item list.
         */
        ApiGetPlanResult(ApiGetPlanParam param, Document doc)
        {
            super(param, doc);
            if (isValidResult())
            {
                Element elem = doc.getDocumentElement();
                this.planType = ApiUtils.getString(elem, "plan_type");

                ImmutableList.Builder<ApiRow> b = ImmutableList.builder();

                for (Element elemRow : ApiUtils.getChildElems(elem, "rows", "row"))
                    b.add(new ApiRow(elemRow));

                rows = b.build();
            }
            else
            {
                planType = null;
                rows = null;
            }
        }

        /**
         * Reads plan data only when the base state restored by super(input) is valid, mirroring
         * save, which writes it only in that case; otherwise reads would run past or short of the
         * saved fields.
         */
        ApiGetPlanResult(ApiDataInput input)
        {
            super(input);
            if (isValidResult())
            {
                this.planType = input.readString();
                this.rows = input.readImmutableList(ApiRow.CREATOR);
            }
            else
            {
                planType = null;
                rows = null;
            }
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            super.save(output, flags);
            if (isValidResult())
            {
                output.write(planType);
                output.write(rows, flags);
            }
        }

        public String getPlanType()
        {
            return planType;
        }

        public ImmutableList<ApiRow> getRows()
        {
            return rows;
        }
    }

    /**
     * Request for a seat plan, keyed by bus type id and vagon type; equals and hashCode use both
     * strings, so two requests with equal values match.
     */
    public static class ApiGetPlanParam extends ApiParam
    {

        public static final ApiCreator<ApiGetPlanParam> CREATOR = new ApiCreator<ApiGetPlan.ApiGetPlanParam>()
        {
            @Override
            public ApiGetPlanParam create(ApiDataInput input)
            {
                return new ApiGetPlanParam(input);
            }

            @Override
            public ApiGetPlanParam[] newArray(int size)
            {
                return new ApiGetPlanParam[size];
            }
        };


        private final String busTypeId;
        private final String vagonType;

        public ApiGetPlanParam(String busTypeId, String vagonType)
        {
            this.busTypeId = busTypeId;
            this.vagonType = vagonType;
        }

        ApiGetPlanParam(ApiDataInput input)
        {
            this.busTypeId = input.readString();
            this.vagonType = input.readString();
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(busTypeId);
            output.write(vagonType);
        }

        /**
         * Folds both field hashes as (17*29 + h1)*29 + h2; for h1 = 1 and h2 = 2 this gives (493 +
         * 1)*29 + 2 = 14328. int overflow wraps silently.
         */
        @Override
        public int hashCode()
        {
            int res = 17;
            res = res * 29 + EqualsUtils.hashCodeCheckNull(busTypeId);
            res = res * 29 + EqualsUtils.hashCodeCheckNull(vagonType);
            return res;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            // instanceof is false for null, so equals(null) returns false; a subclass instance
            // also passes this check.
            if (!(o instanceof ApiGetPlanParam)) return false;
            ApiGetPlanParam other = (ApiGetPlanParam)o;
            return
                    EqualsUtils.equalsCheckNull(this.busTypeId, other.busTypeId) &&
                    EqualsUtils.equalsCheckNull(this.vagonType, other.vagonType);
        }

        @Override
        protected String getFuncName()
        {
            return "get_plan";
        }

        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params)
        {
            // The language is always sent as "en". It is put straight into the map instead of
            // going through ApiUtils.addParam like the other two values.
            params.put("lang", "en");

            ApiUtils.addParam(params, "bus_type_id", busTypeId, false);

            ApiUtils.addParam(params, "vagon_type", vagonType, false);
        }

        /**
         * Parses the response document into a result that keeps this param.
         */
        @Override
        protected ApiGetPlanResult createResult(ITaskContext context, Document doc)
        {
            return new ApiGetPlanResult(this, doc);
        }

        @Override
        public ApiGetPlanResult createErrorResult(ITaskError error)
        {
            return new ApiGetPlanResult(this, error);
        }
    }

}

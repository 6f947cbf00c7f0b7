/*
 * Base types for API calls that send a form-encoded HTTP POST and read back an XML document, built
 * on WsBase. ApiParam builds the request: server URL plus prefix, function name and suffix, an
 * auth header, and sid, lang and v fields followed by subclass and partner fields. It buffers the
 * reply in memory, drops a leading UTF-8 BOM, parses it to DOM and passes it to the subclass
 * createResult. ApiResult turns a DOM or a parsed response object into a task error by matching
 * server error identifiers against predefined ApiError constants. ApiError and ApiResult persist
 * through ApiDataIO save/read pairs whose field order must stay in step.
 */
package com.bellenor.obdenia.api;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.task.ws.WsBase;

import eu.obdenia.app.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ApiBase {

    /**
     * Adds tracking data on top of the WsBase parameter and parcelable contracts.
     */
    public interface IApiParam extends WsBase.IWsParam, com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable {
        ApiParam.TrackingParams getTrackingParams();

        void setTrackingParams(ApiParam.TrackingParams trackingParams);
    }

    /**
     * Narrows getParam so results hand back API parameters.
     */
    public interface IApiResult extends WsBase.IWsResult, com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable {
        @Override
        IApiParam getParam();
    }


    /**
     * customId is what isEqual compares, wsIdent is the server's error string that createError
     * matches, and resId is the string resource shown to the user, with 0 meaning none.
     */
    public static class ApiError extends TaskErrors.TaskError {

        /**
         * Rebuilds an error from stored data through the ApiDataInput constructor, which reads
         * fields in the order save writes them.
         */
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiBase.ApiError> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiError>() {
            @Override
            public ApiError create(ApiDataIO.ApiDataInput d) {
                return new ApiError(d);
            }

            @Override
            public ApiError[] newArray(int size) {
                return new ApiError[size];
            }
        };

        final String customId;
        final String wsIdent;
        private final int resId;

        ApiError(String customId, String wsIdent, int resId) {
            this.customId = customId;
            this.wsIdent = wsIdent;
            this.resId = resId;
        }

        /**
         * Must read customId, wsIdent, then resId, the same order save uses.
         */
        ApiError(ApiDataIO.ApiDataInput d) {
            this.customId = d.readString();
            this.wsIdent = d.readString();
            this.resId = d.readInt();
        }

        /**
         * Only customId is compared, so all errors built with api_err_new_order_error are equal
         * whatever their message. err1 that is not an ApiError gives false, and err2 must be
         * non-null.
         */
        public static boolean isEqual(TaskErrors.ITaskError err1, ApiError err2) {
            return isInstanceOf(err1) && ((ApiError) err1).customId.equals(err2.customId);
        }

        static boolean isInstanceOf(TaskErrors.ITaskError err) {
            return (err instanceof ApiError);
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            d.write(customId);
            d.write(wsIdent);
            d.write(resId);
        }

        public String getWsIdent() {
            return wsIdent;
        }

        @Override
        public CharSequence getMsg(TaskInterfaces.ITaskContext context) {
            if (resId != 0) {
                return context.getAndroidContext().getString(resId);
            } else if (TextUtils.isEmpty(wsIdent)) {
                return context.getAndroidContext().getString(R.string.err_unknown_error);
            } else {
                return wsIdent;
            }
        }

        /**
         * Has an empty wsIdent, so it is only returned as a fallback and never matched by
         * identifier.
         */
        static final ApiBase.ApiError ERR_UNKNOWN = new ApiError("api_err_unknown", "", R.string.api_err_unknown);

        /**
         * The identifier no_found is shared with GET_ORDER_NO_FOUND, and order is shared by
         * NEW_ORDER_ORDER and RESERVE_TICKET_ORDER. Which constant a reply maps to depends on the
         * apiErrors list the caller passes.
         */
        public static final ApiBase.ApiError GET_POINTS_NO_FOUND = new ApiError("api_err_get_points_no_found", "no_found", R.string.api_err_get_points_no_found);

        public static final ApiError GET_ALL_ROUTES_ROUTE_NO_FIND = new ApiError("api_err_get_all_routes_route_no_find", "route_no_find", R.string.api_err_get_all_routes_route_no_find);

        public static final ApiError GET_ROUTES_INTERVAL_NO_FIND = new ApiError("api_err_get_routes_interval_no_find", "interval_no_find", R.string.api_err_get_routes_interval_no_find);
        /**
         * Uses the same message resource as the constant above but matches a different server
         * identifier.
         */
        public static final ApiError GET_ROUTES_INTERVAL_NO_FOUND = new ApiError("api_err_get_routes_interval_no_found", "interval_no_found", R.string.api_err_get_routes_interval_no_find);

        public static final ApiError GET_ROUTES_DATE = new ApiError("api_err_get_routes_date", "date", R.string.api_err_get_routes_date);

        public static final ApiError NEW_ORDER_ORDER = new ApiError("api_err_new_order_order", "order", R.string.api_err_new_order_order);

        public static final ApiError RESERVE_TICKET_ORDER = new ApiError("api_err_reserve_ticket_order", "order", R.string.api_err_reserve_ticket_order);

        public static final ApiError GET_ORDER_NO_FOUND = new ApiError("api_err_get_order_no_found", "no_found", R.string.api_err_get_order_no_found);

        /**
         * createError returns this whenever the server sends no_seat, whatever apiErrors the
         * caller passes.
         */
        public static final ApiError ERROR_NO_SEAT = new ApiError("no_seat", "no_seat", R.string.api_err_no_seat);

        /**
         * When createError returns this, it first calls getAuthQuestOfMainActivity on the global
         * context.
         */
        static final ApiError ERROR_DEALER_NOT_ACTIVE = new ApiError("dealer_no_activ", "dealer_no_activ", R.string.id_error_dealer_no_activ);
    }


    public static abstract class ApiParam extends WsBase.WsParam implements IApiParam, Serializable {

        /**
         * Default tracking has an empty tag, key 0, and a start date set when the parameter object
         * is created.
         */
        TrackingParams trackingParams = new TrackingParams("", 0);

        /**
         * Returned by getSerialExecutionKey, so every subclass shares one key unless it overrides
         * that method.
         */
        public static final String SERIAL_EXECUTION_KEY = "ApiParam";

        @Override
        public TrackingParams getTrackingParams() {
            return trackingParams;
        }

        @Override
        public void setTrackingParams(TrackingParams trackingParams) {
            this.trackingParams = trackingParams;
        }


        @Override
        protected boolean getReportDownloadProgress() {
            return false;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getSerialExecutionKey() {
            return SERIAL_EXECUTION_KEY;
        }

        /**
         * Becomes the middle of the request path, between the prefix and suffix resources.
         */
        protected abstract String getFuncName();

        /**
         * Receives the map already holding sid or sid_guest, lang and v. A key put here with one
         * of those names replaces the earlier value and keeps its position.
         */
        public abstract void addPostParams(TaskInterfaces.ITaskContext context, TaskInterfaces.ITask task, Map<String, String> params);


        @Override
        public IApiResult createErrorResult(TaskErrors.ITaskError error) {
            return null;
        }

        @Override
        protected int getRetries() {
            return 1;
        }

        @Override
        protected boolean canCancelWhileDownloading() {
            return false;
        }

        @Override
        protected boolean canUseGzip() {
            return true;
        }

        /**
         * Builds the POST request. The path comes entirely from the prefix, function name and
         * suffix resources, and the body is the ordered field map joined as key=value pairs with
         * ampersands.
         */
        @Override
        protected HttpUriRequest createRequest(TaskInterfaces.ITaskContext context, TaskInterfaces.ITask task, String sessionToken) {
            GlobalContext globalContext = (GlobalContext) context;

            // path() replaces any path already present in the server URL rather than appending to
            // it.
            Uri uri = Uri.parse(globalContext.SERVER_URL).buildUpon()
                    .path(globalContext.getAndroidContext().getString(R.string.app_api_prefix) + getFuncName() + globalContext.getAndroidContext().getString(R.string.app_api_suffix))
                    .build();
            Log.d("Base url", uri.toString());
            HttpPost postRequest = new HttpPost(uri.toString());
            postRequest.setHeader("Content-type", "application/x-www-form-urlencoded");
            postRequest.setHeader("Authorization", "Basic " + globalContext.getAndroidContext().getString(R.string.app_api_token));

            // Insertion order fixes the body order: session field, lang, v, then subclass fields,
            // then partner fields.
            LinkedHashMap<String, String> postHeaders = new LinkedHashMap<>();

            // Agent logins send the stored global sid; any other login type sends the token passed
            // in, under sid_guest.
            if (GlobalContext.get().getLoginType() == GlobalContext.LoginType.AGENT)
                postHeaders.put("sid", GlobalContext.get().getSid());
            else
                postHeaders.put("sid_guest", sessionToken);

            postHeaders.put("lang", globalContext.getCurrentLangAbbrev());
            postHeaders.put("v", globalContext.getAndroidContext().getString(R.string.app_api_version));

            addPostParams(globalContext, task, postHeaders);

            // Called after addPostParams, so partner fields come last in the body.
            GlobalContext.getPartnerParams(postHeaders);

            try {
                StringBuilder encodedFields = new StringBuilder();
                // Every value must be non-null, since contains is called on each one.
                for (Map.Entry<String, String> entry : postHeaders.entrySet()) {
                    if (encodedFields.length() > 0) encodedFields.append("&");
                    encodedFields.append(entry.getKey());
                    // values containing commas are sent as they are, without URL encoding
                    if (entry.getValue().contains(",")) {
                        encodedFields.append("=").append(entry.getValue());
                    } else {
                        // For example, the value "a b&c" is sent as a+b%26c.
                        encodedFields.append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                }
                Log.d("api function", uri.getPath());
                Log.d("api call", postHeaders.keySet().toString());
                StringEntity entity = new StringEntity(encodedFields.toString(), "UTF-8");
                postRequest.setEntity(entity);
                return postRequest;
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available on the platform, so the checked exception is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        }

        @Override
        protected void onCancelOutputStream(OutputStream outputStream) {

        }

        @Override
        protected OutputStream createOutputStream() {
            // The whole reply is buffered in memory. createResult casts the stream back to
            // ByteArrayOutputStream, so the two methods must change together.
            return new ByteArrayOutputStream();
        }

        /**
         * Subclasses map the parsed DOM into their result type.
         */
        protected abstract IApiResult createResult(TaskInterfaces.ITaskContext context, Document document);

        @Override
        protected IApiResult createResult(TaskInterfaces.ITaskContext context, OutputStream outputStream) {
            Document document;
            try {
                ByteArrayOutputStream buf = (ByteArrayOutputStream) outputStream;
                InputStream is = new ByteArrayInputStream(buf.toByteArray());
                is = checkForUtf8BOMAndDiscardIfAny(is);


                InputSource inputSource = new InputSource(is);
                DocumentBuilder builder = DocumentBuilderFactory
                        .newInstance()
                        .newDocumentBuilder();
                // Resolves every external entity or DTD reference to empty input, so parsing never
                // loads outside content.
                builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                document = builder.parse(inputSource);
            } catch (ParserConfigurationException | SAXException | IOException e) {
                // A reply that is not well-formed XML becomes WsBase's connection-error result
                // instead of an exception.
                return (IApiResult) createConnErrResult();
            }

            return createResult(context, document);
        }

        /**
         * Returns a stream positioned after a UTF-8 byte order mark when one is present, or at the
         * original first byte otherwise.
         */
        private static InputStream checkForUtf8BOMAndDiscardIfAny(InputStream inputStream) throws IOException {
            PushbackInputStream pushbackInputStream = new PushbackInputStream(new BufferedInputStream(inputStream), 3);
            byte[] bom = new byte[3];
            // Reads up to three bytes. If they are not EF BB BF they are pushed back, so the
            // parser sees the data unchanged. The pushback capacity of 3 matches the array size
            // that unread needs.
            if (pushbackInputStream.read(bom) != -1) {
                if (!(bom[0] == (byte) 0xEF && bom[1] == (byte) 0xBB && bom[2] == (byte) 0xBF)) {
                    pushbackInputStream.unread(bom);
                }
            }
            return pushbackInputStream;
        }

        /**
         * Per-call tracking data carried with the parameter; the start date is set when the object
         * is built.
         */
        public static class TrackingParams implements Serializable {
            int activityRandKey;
            Date startDate;
            String executionTag;

            public String getExecutionTag() {
                return executionTag;
            }

            public void setExecutionTag(String executionTag) {
                this.executionTag = executionTag;
            }

            public Date getStartDate() {
                return startDate;
            }

            public void setStartDate(Date startDate) {
                this.startDate = startDate;
            }

            public int getActivityRandKey() {
                return activityRandKey;
            }

            public void setActivityRandKey(int activityRandKey) {
                this.activityRandKey = activityRandKey;
            }

            public TrackingParams(String executionTag, int activityRandKey) {
                this.executionTag = executionTag;
                this.startDate = new Date();
                this.activityRandKey = activityRandKey;
            }
        }
    }


    /**
     * The constructor overloads pick a createError variant by response type, so the error is
     * computed before super runs, and a null response or document fails in createError.
     */
    public static abstract class ApiResult<TParam extends IApiParam> extends WsBase.WsResult<TParam> implements IApiResult {

        public ApiResult(TParam param, TaskErrors.ITaskError error) {
            super(param, error);
        }

        public ApiResult(TParam param, Document document, ApiError... apiErrors) {
            super(param, createError(document, apiErrors));
        }

        public ApiResult(TParam param, GetRoutesResponse document, ApiError... apiErrors) {
            super(param, createError(document, apiErrors));
        }

        public ApiResult(TParam param, NewOrderResponse response, ApiError... apiErrors) {
            super(param, createError(response, apiErrors));
        }

        @SuppressWarnings("unchecked")
        public ApiResult(ApiDataIO.ApiDataInput d) {
            super((TParam) d.readParcelableWithName(), (TaskErrors.ITaskError) d.readParcelableWithName());
        }

        /**
         * With no errors the result is OK. Any no_seat in the list wins first. A single
         * dealer_no_activ, or a single error matching one of the apiErrors identifiers, returns
         * that constant. Anything else gets a message-only error carrying getErrorDesc. For
         * example, ["order"] with NEW_ORDER_ORDER passed returns NEW_ORDER_ORDER, while ["x","y"]
         * returns the generic error.
         */
        private static TaskErrors.ITaskError createError(NewOrderResponse response, ApiError... apiErrors) {
            if (response.getErrors() == null || response.getErrors().isEmpty()) {
                return TaskErrors.BaseError.ERR_OK;
            } else {
                for (String err : response.getErrors()) {
                    if (Objects.equals(err, ApiError.ERROR_NO_SEAT.getWsIdent())) {
                        return ApiError.ERROR_NO_SEAT;
                    }
                }
                if (response.getErrors().size() == 1) {
                    String err = response.getErrors().get(0);
                    Log.d("ITaskError", err);
                    if (Objects.equals(err, ApiError.ERROR_DEALER_NOT_ACTIVE.getWsIdent())) {
                        GlobalContext.get().getAuthQuestOfMainActivity();
                        return ApiError.ERROR_DEALER_NOT_ACTIVE;
                    }

                    for (ApiError e : apiErrors) {
                        if (e.getWsIdent().equals(err)) {
                            return e;
                        }
                        if (err.equals(ApiError.ERROR_NO_SEAT.getWsIdent())) {
                            return ApiError.ERROR_NO_SEAT;
                        }
                    }
                    return new ApiError("api_err_new_order_error", response.getErrorDesc(), 0);
                } else {
                    return new ApiError("api_err_new_order_error", response.getErrorDesc(), 0);
                }
            }
        }

        /**
         * Unlike the new-order variant, only a null list means OK here. An empty list reaches the
         * last branch and also returns OK. A single unmatched error returns ERROR_NO_SEAT, and
         * several errors without no_seat return ERR_UNKNOWN. For example, ["date"] with
         * GET_ROUTES_DATE passed returns GET_ROUTES_DATE, and ["foo"] returns ERROR_NO_SEAT.
         */
        private static TaskErrors.ITaskError createError(GetRoutesResponse response, ApiError... apiErrors) {
            if (response.getErrors() == null) {
                return TaskErrors.BaseError.ERR_OK;
            } else {
                for (String err : response.getErrors()) {
                    Log.d("okh", "create er " + err);
                    if (Objects.equals(err, ApiError.ERROR_NO_SEAT.getWsIdent())) {
                        return ApiError.ERROR_NO_SEAT;
                    }
                }
                if (response.getErrors().size() == 1) {
                    String err = response.getErrors().get(0);
                    Log.d("ITaskError", err);
                    if (Objects.equals(err, ApiError.ERROR_DEALER_NOT_ACTIVE.getWsIdent())) {
                        GlobalContext.get().getAuthQuestOfMainActivity();
                        return ApiError.ERROR_DEALER_NOT_ACTIVE;
                    }

                    for (ApiError e : apiErrors) {
                        if (e.getWsIdent().equals(err)) {
                            return e;
                        }
                        if (err.equals(ApiError.ERROR_NO_SEAT.getWsIdent())) {
                            return ApiError.ERROR_NO_SEAT;
                        }
                    }
                    return ApiError.ERROR_NO_SEAT;
                } else {
                    return response.getErrors().isEmpty() ? TaskErrors.BaseError.ERR_OK : ApiError.ERR_UNKNOWN;
                }
            }
        }

        /**
         * Looks only at the direct children of the root element. Any shape other than the two
         * handled below, such as several sibling elements, counts as success.
         */
        private static TaskErrors.ITaskError createError(Document document, ApiError... apiErrors) {
            NodeList childNodes = document.getDocumentElement().getChildNodes();

            // With exactly three children, the middle one must be an error element whose first
            // child's text is no_seat.
            if (childNodes.getLength() == 3 && childNodes.item(1).getNodeName().equals("error") && childNodes.item(1).getFirstChild().getNodeValue().equals("no_seat")) {
                return ApiError.ERROR_NO_SEAT;
            } else if (childNodes.getLength() == 1 && childNodes.item(0).getNodeType() == Node.ELEMENT_NODE && childNodes.item(0).getNodeName().equals("error")) {
                // A structured error: the message is the detal text under the first child of
                // passengers when that element exists, otherwise under the item itself.
                if (childNodes.item(0).getFirstChild().getNodeName().equals("item")) {
                    Element itemElem = ApiUtils.getChildElem((Element) childNodes.item(0), "item");
                    String msg;
                    if (ApiUtils.getChildElem(Objects.requireNonNull(itemElem), "passengers") != null) {
                        msg = ApiUtils.getChildElem((Element) ApiUtils.getChildElem(itemElem, "passengers").getFirstChild(), "detal").getFirstChild().getNodeValue();
                    } else
                        msg = ApiUtils.getChildElem(itemElem, "detal").getFirstChild().getNodeValue();

                    // A non-empty message gives a message-only error, and an empty one falls back
                    // to NEW_ORDER_ORDER.
                    if (msg != null && !msg.isEmpty())
                        return new ApiError("api_err_new_order_error", msg, 0);
                    else
                        return ApiError.NEW_ORDER_ORDER;
                } else {
                    // A plain-text error: the text is the server identifier, first checked for
                    // dealer_no_activ, then matched against the caller's apiErrors, and
                    // ERR_UNKNOWN when nothing matches.
                    String errId = childNodes.item(0).getFirstChild().getNodeValue();
                    Log.d("ITaskError", errId);
                    if (errId.equals("dealer_no_activ")) {
                        GlobalContext.get().getAuthQuestOfMainActivity();
                        return ApiError.ERROR_DEALER_NOT_ACTIVE;
                    }

                    for (ApiError e : apiErrors) {
                        if (e.getWsIdent().equals(errId)) {
                            return e;
                        }
                        if (errId.equals(ApiError.ERROR_NO_SEAT.getWsIdent())) {
                            return ApiError.ERROR_NO_SEAT;
                        }
                    }
                    return ApiError.ERR_UNKNOWN;
                }
            }
            return TaskErrors.BaseError.ERR_OK;
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            d.writeWithName((com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable) getParam(), flags);
            d.writeWithName(getError(), flags);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * Pairs a language code with an element name. LANG_LATIN is only another name for the English
     * code.
     */
    public static class ApiTranslKey {
        public static final String LANG_EN = "en";
        public static final String LANG_LATIN = LANG_EN;

        public static final String LANG_RU = "ru";
        public static final String LANG_UK = "uk";
        public static final String LANG_GENERAL = "gen";

        public final String lang;
        public final String elemName;

        public ApiTranslKey(String lang, String elemName) {
            this.lang = lang;
            this.elemName = elemName;
        }
    }
}

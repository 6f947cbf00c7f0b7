/*
 * Describes one remote request that looks up a currency for an IP address, and the result it
 * produces. ApiGetCurrencyByIpParam holds a single IP string and posts it as "ip". From the
 * response Document it builds an ApiGetCurrencyByIpResult, which reads the root element's
 * "currency" value only when the base class reports a valid result. Both classes write themselves
 * to ApiDataOutput and are rebuilt through their CREATOR. Each reading constructor must consume
 * values in exactly the order save wrote them.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.util.Map;

import org.w3c.dom.Document;

public class ApiGetCurrencyByIp {

	public static class ApiGetCurrencyByIpResult extends ApiResult<ApiGetCurrencyByIpParam>
	{
		/**
		 * Null for error results and for any result that isValidResult rejects, so callers must
		 * check validity before using it.
		 */
		private final String currencyResult;

		ApiGetCurrencyByIpResult(ApiGetCurrencyByIpParam param, ITaskError error) {
			super(param, error);
			this.currencyResult = null;
		}
		/**
		 * super(param, doc) must run first, because isValidResult depends on state the base
		 * constructor sets from the document.
		 */
		ApiGetCurrencyByIpResult(ApiGetCurrencyByIpParam param, Document doc) {
			super(param, doc);

			if (isValidResult()) {
				currencyResult = ApiUtils.getString(doc.getDocumentElement(), "currency");
			} else {
				currencyResult = null;
			}
		}
		/**
		 * Reads the base fields via super(d), then the currency string only if the result is
		 * valid, which mirrors the conditional write in save.
		 */
		ApiGetCurrencyByIpResult(ApiDataInput d) {
			super(d);

			if (isValidResult()) {
				currencyResult = d.readString();
			} else {
				currencyResult = null;
			}
		}

		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetCurrencyByIpResult> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetCurrencyByIpResult>() {
			public ApiGetCurrencyByIpResult create(ApiDataInput d) { return new ApiGetCurrencyByIpResult(d); }
			public ApiGetCurrencyByIpResult[] newArray(int size) { return new ApiGetCurrencyByIpResult[size]; }
		};

		@Override
		public void save(ApiDataOutput d, int flags) {
			super.save(d, flags);
			// The currency is written only for valid results; writing it unconditionally would
			// leave a string the reader never consumes.
			if (isValidResult()) {
				d.write(currencyResult);
			}
		}

		public String getCurrencyResult() {
			return currencyResult;
		}
	}

	public static class ApiGetCurrencyByIpParam extends ApiParam {

		private final String usersIpAddress;

		public ApiGetCurrencyByIpParam(String usersIpAddress) {
            this.usersIpAddress = usersIpAddress;
		}

		/**
		 * Consumes the one string that save writes, so the two must stay in step.
		 */
		ApiGetCurrencyByIpParam(ApiDataInput d) {
			usersIpAddress = d.readString();
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(usersIpAddress);
		}

		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetCurrencyByIpParam> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetCurrencyByIpParam>() {
			public ApiGetCurrencyByIpParam create(ApiDataInput d) { return new ApiGetCurrencyByIpParam(d); }
			public ApiGetCurrencyByIpParam[] newArray(int size) { return new ApiGetCurrencyByIpParam[size]; }
		};

		@Override
		protected String getFuncName() { return "get_currency_ip";	}

		@Override
		public void addPostParams(ITaskContext context, ITask task, Map<String, String> postParams) {
			ApiUtils.addParam(postParams, "ip", usersIpAddress);
		}

		@Override
		protected ApiGetCurrencyByIpResult createResult(ITaskContext context, Document doc) {
			return new ApiGetCurrencyByIpResult(this, doc);
		}
		@Override
		public ApiGetCurrencyByIpResult createErrorResult(ITaskError error) {
			return new ApiGetCurrencyByIpResult(this, error);
		}
	}
}

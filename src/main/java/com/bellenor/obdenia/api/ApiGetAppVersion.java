/*
 * Drives the get_app_version call. The param object carries the app type, client version and OS
 * version, adds them to the request map under fixed keys, and builds a result either from the
 * response Document or from a task error. The result keeps avail_version and msg only while
 * isValidResult holds, and otherwise holds 0 and null. Both classes persist through ApiDataOutput
 * and ApiDataInput, and each reading constructor must consume fields in the order that save writes
 * them.
 */
package com.bellenor.obdenia.api;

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
import org.w3c.dom.Element;

public class ApiGetAppVersion {


	public static class ApiGetAppVersionParam extends ApiParam {

		private final String appType;
		private final int clientAppVersion;
		private final int osVersion;

		public ApiGetAppVersionParam(String appType, int clientAppVersion, int osVersion) {
			this.appType = appType;
			this.clientAppVersion = clientAppVersion;
			this.osVersion = osVersion;
		}

		/**
		 * Reads the fields in the same order save writes them; reordering either side misreads
		 * every later value.
		 */
		ApiGetAppVersionParam(ApiDataInput src) {
			appType = src.readString();
			clientAppVersion = src.readInt();
			osVersion = src.readInt();
		}

		@Override
		public void save(ApiDataOutput dest, int parcelableFlags) {
			dest.write(appType);
			dest.write(clientAppVersion);
			dest.write(osVersion);
		}

		@Override
		protected String getFuncName() {
			return "get_app_version";
		}

		/**
		 * These keys are the names sent in the request and differ from the Java field names.
		 */
		@Override
		public void addPostParams(ITaskContext context, ITask caller, Map<String, String> params)
		{
			ApiUtils.addParam(params, "app_type", appType);
			ApiUtils.addParam(params, "client_app_version", clientAppVersion);
			ApiUtils.addParam(params, "os_version", osVersion);
		}

		@Override
		protected ApiGetAppVersionResult createResult(ITaskContext context, Document doc) {
			return new ApiGetAppVersionResult(this, doc);
		}
		/**
		 * Wraps a failure so that callers still receive a result of this type.
		 */
		@Override
		public ApiGetAppVersionResult createErrorResult(ITaskError error) {
			return new ApiGetAppVersionResult(this, error);
		}

		public static final ApiCreator<ApiGetAppVersionParam> CREATOR = new ApiCreator<ApiGetAppVersionParam>() {
			@Override
			public ApiGetAppVersionParam create(ApiDataInput src) {
				return new ApiGetAppVersionParam(src);
			}
			@Override
			public ApiGetAppVersionParam[] newArray(int size) {
				return new ApiGetAppVersionParam[size];
			}
		};
	}

	public static class ApiGetAppVersionResult extends ApiResult<ApiGetAppVersionParam> {
		private final int availVersion;
		private final String msg;

		/**
		 * Both fields are final, so each branch must assign them; the base constructor has already
		 * judged the document by the time isValidResult is called.
		 */
		ApiGetAppVersionResult(ApiGetAppVersionParam param, Document doc)
		{
			super(param, doc);

			if (isValidResult()) {
				Element root = doc.getDocumentElement();
				availVersion = ApiUtils.getInt(root, "avail_version");
				msg = ApiUtils.getString(root, "msg");
			}
			else {
				availVersion = 0;
				msg = null;
			}
		}
		ApiGetAppVersionResult(ApiGetAppVersionParam param, ITaskError error)
		{
			super(param, error);
			availVersion = 0;
			msg = null;
		}
		/**
		 * After super(src) restores the base state, isValidResult decides whether the two extra
		 * fields follow, mirroring the same test in save; if the two tests differed, the stream
		 * would go out of step.
		 */
		ApiGetAppVersionResult(ApiDataInput src) {
			super(src);

			if (isValidResult()) {
				availVersion = src.readInt();
				msg = src.readString();
			}
			else {
				availVersion = 0;
				msg = null;
			}
		}

		/**
		 * Writes the base state first, so that on reading isValidResult can be evaluated before
		 * availVersion and msg; an invalid result writes nothing extra.
		 */
		@Override
		public void save(ApiDataOutput dest, int parcelableFlags) {
			super.save(dest, parcelableFlags);

			if (isValidResult()) {
				dest.write(availVersion);
				dest.write(msg);
			}
		}


		public int getAvailVersion() {
			return availVersion;
		}
		public String getMsg() {
			return msg;
		}

		public static final ApiCreator<ApiGetAppVersionResult> CREATOR = new ApiCreator<ApiGetAppVersionResult>() {
			@Override
			public ApiGetAppVersionResult create(ApiDataInput src) {
				return new ApiGetAppVersionResult(src);
			}
			@Override
			public ApiGetAppVersionResult[] newArray(int size) {
				return new ApiGetAppVersionResult[size];
			}
		};
	}
}

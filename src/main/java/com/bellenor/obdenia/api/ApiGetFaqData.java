/*
 * Describes the FAQ request and its result. ApiGetFaqDataParam posts the requested language as
 * "lang". From the response Document, ApiGetFaqDataResult turns each child element of the root
 * into a FaqElement by reading six named values. The result writes its entries as a count string
 * followed by six strings per entry, and its ApiDataInput constructor reads that same layout back.
 * FaqElement is a mutable Serializable holder whose package-visible fields save reads directly.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiGetFaqData {

	/**
	 * Every field is mutable through its setter and may be null, since the XML reader passes
	 * through whatever ApiUtils.getString returns.
	 */
	public static class FaqElement implements Serializable {

		String item_id;
		String group;
		String group_title;
		String type;
		String title;
		String descr;


		public  FaqElement(String item_id, String group, String group_title, String type, String title, String descr){
			this.item_id = item_id;
			this.group = group;
			this.group_title = group_title;
			this.type = type;
			this.title = title;
			this.descr = descr;
		}


		public String getItem_id() {
			return item_id;
		}

		public void setItem_id(String item_id) {
			this.item_id = item_id;
		}

		public String getGroup() {
			return group;
		}

		public void setGroup(String group) {
			this.group = group;
		}

		public String getGroup_title() {
			return group_title;
		}

		public void setGroup_title(String group_title) {
			this.group_title = group_title;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDescr() {
			return descr;
		}

		public void setDescr(String descr) {
			this.descr = descr;
		}
	}

	public static class ApiGetFaqDataResult extends ApiResult<ApiGetFaqDataParam> {

		/**
		 * The list is created at declaration so the ApiDataInput constructor, which never assigns
		 * it, has a list to add to. The other constructors replace it with a fresh empty list, so
		 * an error or invalid result yields an empty list, not null.
		 */
		ArrayList<FaqElement> arrayOfFaqs = new ArrayList<FaqElement>();

		ApiGetFaqDataResult(ApiGetFaqDataParam param, Document doc) {
			super(param, doc);

			arrayOfFaqs = new ArrayList<FaqElement>();

			// For an invalid result the list stays empty.
			if (isValidResult()) {

				//readChilds
				List<Element> childElems = ApiUtils.getAllChildElements(doc.getDocumentElement());

				// Every child of the root becomes an entry whatever its tag name, so any extra
				// element in the response also produces a FaqElement.
				for (Element elem : childElems) {

					String item_id = ApiUtils.getString(elem, "item_id");
					String group = ApiUtils.getString(elem, "group");
					String group_title = ApiUtils.getString(elem, "group_title");
					String type = ApiUtils.getString(elem, "type");
					String title = ApiUtils.getString(elem, "title");
					String descr = ApiUtils.getString(elem, "descr");

					FaqElement f = new FaqElement(item_id, group, group_title, type, title, descr);
					arrayOfFaqs.add(f);
				}

			}

		}

		public ArrayList<FaqElement> getArrayOfFaqs() {
			return arrayOfFaqs;
		}

		ApiGetFaqDataResult(ApiGetFaqDataParam param, ITaskError error) {
			// An error result still has a non-null, empty list, which save writes as the count
			// "0".
			super(param, error);
			arrayOfFaqs = new ArrayList<FaqElement>();
		}

		/**
		 * Reads the base fields, then the FAQ entries written by save.
		 */
		ApiGetFaqDataResult(ApiDataInput d) {
			super(d);
			// The count is stored as a decimal string and parsed here. It is read without checking
			// isValidResult because save always writes it; for example, "2" is followed by twelve
			// strings.
			int count = Integer.parseInt(d.readString());
			for (int i = 0; i < count; i++) {
				// Java evaluates arguments left to right, so the six reads fill item_id, group,
				// group_title, type, title and descr in the order save writes them.
				arrayOfFaqs.add(new FaqElement(d.readString(), d.readString(), d.readString(),
						d.readString(), d.readString(), d.readString()));
			}
		}

		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetFaqDataResult> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetFaqDataResult>() {
			public ApiGetFaqDataResult create(ApiDataInput d) { return new ApiGetFaqDataResult(d); }
			public ApiGetFaqDataResult[] newArray(int size) { return new ApiGetFaqDataResult[size]; }
		};

		@Override
		public void save(ApiDataOutput d, int flags) {
			// Writes the base fields, then the FAQ entries. This matches the ApiDataInput constructor.
			super.save(d, flags);
			// The count goes first as a string so the reader knows how many groups of six strings
			// follow; for example, three entries give "3" and then eighteen strings.
			d.write(String.valueOf(arrayOfFaqs.size()));
			for (FaqElement f : arrayOfFaqs) {
				d.write(f.item_id);
				d.write(f.group);
				d.write(f.group_title);
				d.write(f.type);
				d.write(f.title);
				d.write(f.descr);
			}
		}
	}

	public static class ApiGetFaqDataParam extends ApiParam {

		private final String languageOfFaq;

		public ApiGetFaqDataParam(String _languageOfFaq) {
			this.languageOfFaq = _languageOfFaq;
		}

		ApiGetFaqDataParam(ApiDataInput d) {
			// Reads the one language string that save writes.
			this.languageOfFaq = d.readString();
		}
		
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(languageOfFaq);
		}

		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetFaqDataParam> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetFaqDataParam>() {
			public ApiGetFaqDataParam create(ApiDataInput d) { return new ApiGetFaqDataParam(d); }
			public ApiGetFaqDataParam[] newArray(int size) { return new ApiGetFaqDataParam[size]; }
		};

		@Override
		protected String getFuncName() { return "text_info"; }

		@Override
		public void addPostParams(ITaskContext context, ITask task, Map<String, String> postParams) {
			// Sends the language under "lang"; ApiUtils.addParam decides how a null value is
			// handled.
			ApiUtils.addParam(postParams, "lang", languageOfFaq);
		}

		@Override
		protected ApiGetFaqDataResult createResult(ITaskContext context, Document doc) {
			return new ApiGetFaqDataResult(this, doc);
		}
		@Override
		public ApiGetFaqDataResult createErrorResult(ITaskError error) {
			return new ApiGetFaqDataResult(this, error);
		}
	}
}

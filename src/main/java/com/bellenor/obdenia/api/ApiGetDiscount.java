/*
 * Describes the discount lookup request and its result, plus two value types that can be written
 * out: one for discounts and one for luggage. ApiGetDiscountParam posts lang, interval_id and,
 * when non-empty, currency. Its result walks the response Document to a nested list of discount
 * items and turns each one into an ApiDiscountInfo, collected in an immutable list.
 * ApiDiscountInfo and ApiLuggageInfo can also be built from other model objects, filling null
 * currencies, ids or counts with fallbacks. Every type writes its fields to ApiDataOutput in a
 * fixed order and reads them back in the same order through its CREATOR.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiGetDiscount
{
	public static class ApiDiscountInfo extends com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable
	{
		/**
		 * Fields are final and set once by whichever constructor built the object; currency may
		 * still be null when it comes from XML or from the three-argument constructor.
		 */
		private final String discountId, name, currency;
		private final int priceE3, maxPriceE3;

		/**
		 * The price comes from the route's actual price rather than its listed discount price;
		 * currency falls back to defaultCurrency only when the route gives null.
		 */
		public ApiDiscountInfo(RouteDiscount other, String defaultCurrency) {
			this.discountId = other.getDiscountId();
			this.name = other.getDiscountName();
			this.priceE3 = ApiUtils.getIntE3(other.getActualPrice());
			this.maxPriceE3 = ApiUtils.getIntE3(other.getDiscountPriceMax());
			this.currency = other.getCurrency() != null ? other.getCurrency() : defaultCurrency;
		}

		/**
		 * Unlike the RouteDiscount variant, the price here comes from getDiscountPrice.
		 */
		public ApiDiscountInfo(Discount other, String defaultCurrency)
		{
			this.discountId = other.getDiscountId();
			this.name = other.getDiscountName();
			this.priceE3 = ApiUtils.getIntE3(other.getDiscountPrice());
			this.maxPriceE3 = ApiUtils.getIntE3(other.getDiscountPriceMax());
			this.currency = other.getDiscountCurrency() != null ? other.getDiscountCurrency() : defaultCurrency;
		}

		/**
		 * Builds a fixed-price entry with id "none" whose maximum equals its price; for example, a
		 * priceE3 of 1500 gives both priceE3 and maxPriceE3 as 1500.
		 */
		public ApiDiscountInfo(String name, int priceE3, String currency)
		{
			this.discountId = "none";
			this.name = name;
			this.priceE3 = priceE3;
			this.maxPriceE3 = priceE3;
			this.currency = currency;
		}

		/**
		 * Reads the five values from child tags of one discount item; no default currency is
		 * applied here, so a missing tag passes through whatever ApiUtils.getString returns.
		 */
		ApiDiscountInfo(Element elem) {
			this.discountId = ApiUtils.getString(elem, "discount_id");
			this.name = ApiUtils.getString(elem, "discount_name");
			this.priceE3 = ApiUtils.getIntE3(elem, "discount_price");
			this.maxPriceE3 = ApiUtils.getIntE3(elem, "discount_price_max");
			this.currency = ApiUtils.getString(elem, "discount_currency");
		}
		/**
		 * Reads in save's order: id, name, price, max price, currency.
		 */
		ApiDiscountInfo(ApiDataInput d) {
			this.discountId = d.readString();
			this.name = d.readString();
			this.priceE3 = d.readInt();
			this.maxPriceE3 = d.readInt();
			this.currency = d.readString();
		}
		
		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiDiscountInfo> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiDiscountInfo>() {
			public ApiDiscountInfo create(ApiDataInput d) { return new ApiDiscountInfo(d); }
			public ApiDiscountInfo[] newArray(int size) { return new ApiDiscountInfo[size]; }
		};

		@Override
		public void save(ApiDataOutput d, int flags) {
			// Any change to this order or field set must be copied into the ApiDataInput
			// constructor, or every later value is read into the wrong field.
			d.write(discountId);
			d.write(name);
			d.write(priceE3);
			d.write(maxPriceE3);
			d.write(currency);
		}

		public String getDiscountId() { return discountId; }
		public String getName() { return name; }
		public String getCurrency() { return currency; }
		public int getPriceE3() { return priceE3; }
		public int getMaxPriceE3() { return maxPriceE3; }
	}

	public static class ApiLuggageInfo extends com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable
	{
		private final int baggageId, maxInBus, maxPerPerson;
		private final String baggageTypeId, baggageType, baggageTitle, length, width, height, kg, currency;
		private final int priceE3;

		/**
		 * A non-null ticket id must be numeric text, because Integer.parseInt throws
		 * NumberFormatException otherwise; a null id becomes 0. This source has no capacity limits
		 * or type id, so these are fixed at 0 and "0", and a null currency becomes an empty string
		 * instead of a default.
		 */
		public ApiLuggageInfo(OrderBaggage elem) {
			this.baggageId = elem.getBaggageTicketId() != null ? Integer.parseInt(elem.getBaggageTicketId()) : 0;
			this.maxInBus = 0;
			this.maxPerPerson = 0;
			this.baggageTypeId = "0";
			this.baggageType = elem.getBaggageType();
			this.baggageTitle = elem.getBaggageTitle();
			this.length = elem.getLength();
			this.width = elem.getWidth();
			this.height = elem.getHeight();
			this.kg = elem.getKg();
			priceE3 = ApiUtils.getIntE3(elem.getPrice());
			this.currency = elem.getCurrency() != null ? elem.getCurrency() : "";
		}

		/**
		 * Null counts and a null baggage id become 0, and a null currency falls back to
		 * defaultCurrency; the type id and the dimension strings are copied as given, nulls
		 * included.
		 */
		public ApiLuggageInfo(LuggageItem elem, String defaultCurrency) {
			this.baggageId = elem.getBaggageId() != null ? elem.getBaggageId() : 0;
			this.maxInBus = elem.getMaxInBus() != null ? elem.getMaxInBus() : 0;
			this.maxPerPerson = elem.getMaxPerPerson() != null ? elem.getMaxPerPerson() : 0;
			this.baggageTypeId = elem.getBaggageTypeId();
			this.baggageType = elem.getBaggageType();
			this.baggageTitle = elem.getBaggageTitle();
			this.length = elem.getLength();
			this.width = elem.getWidth();
			this.height = elem.getHeight();
			this.kg = elem.getKg();
			priceE3 = ApiUtils.getIntE3(elem.getPrice());
			this.currency = elem.getCurrency() != null ? elem.getCurrency() : defaultCurrency;
		}
		
		/**
		 * Mirrors save: three ints, then seven strings, then the price int, then currency.
		 */
		ApiLuggageInfo(ApiDataInput d) {
			this.baggageId = d.readInt();
			this.maxInBus = d.readInt();
			this.maxPerPerson = d.readInt();
			this.baggageTypeId = d.readString();
			this.baggageType = d.readString();
			this.baggageTitle = d.readString();
			this.length = d.readString();
			this.width = d.readString();
			this.height = d.readString();
			this.kg = d.readString();
			this.priceE3 = d.readInt();
			this.currency = d.readString();
		}
		
		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiLuggageInfo> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiLuggageInfo>() {
			public ApiLuggageInfo create(ApiDataInput d) { return new ApiLuggageInfo(d); }
			public ApiLuggageInfo[] newArray(int size) { return new ApiLuggageInfo[size]; }
		};

		@Override
		public void save(ApiDataOutput d, int flags) {
			// Order shared with the ApiDataInput constructor; both sides must change together.
			d.write(baggageId);
			d.write(maxInBus);
			d.write(maxPerPerson);
			d.write(baggageTypeId);
			d.write(baggageType);
			d.write(baggageTitle);
			d.write(length);
			d.write(width);
			d.write(height);
			d.write(kg);
			d.write(priceE3);
			d.write(currency);
		}

		public int getBaggageId() { return baggageId; }
		public int getMaxInBus() { return maxInBus; }
		public int getMaxPerPerson() { return maxPerPerson; }
		public String getBaggageTypeId() { return baggageTypeId; }
		public String getBaggageType() { return baggageType; }
		public String getBaggageTitle() { return baggageTitle; }
		public String getLength() { return length; }
		public String getWidth() { return width; }
		public String getHeight() { return height; }
		public String getKg() { return kg; }
		public String getCurrency() { return currency; }
		public int getPriceE3() { return priceE3; }
	}
		
	
	public static class ApiGetDiscountResult extends ApiResult<ApiGetDiscountParam>
	{
		/**
		 * Null rather than empty when the result is an error or invalid.
		 */
		private final ImmutableList<ApiDiscountInfo> discounts;

		/**
		 * The list is present on the stream only for valid results, which matches the conditional
		 * writeWithNames in save.
		 */
		ApiGetDiscountResult(ApiDataInput d) {
			super(d);

			if (isValidResult()) {
				discounts = d.readImmutableListWithNames();
			} else {
				discounts = null;
			}
		}

		ApiGetDiscountResult(ApiGetDiscountParam param, ITaskError error) {
			super(param, error);
			discounts = null;
		}
		ApiGetDiscountResult(ApiGetDiscountParam param, Document doc) {
			super(param, doc);

			// Invalid responses carry no discount list, so the document is not walked.
			if (!isValidResult()) {
				discounts = null;
			} else {
				ImmutableList.Builder<ApiDiscountInfo> b = ImmutableList.builder();
				// Takes the first "item" under the document, then its first "discounts" child, and
				// turns every "item" inside that into one ApiDiscountInfo, keeping document order.
				for (Element discElem : ApiUtils.getChildElems(ApiUtils.getChildElems(ApiUtils.getChildElems(doc, "item").get(0), "discounts").get(0), "item")) {
					b.add(new ApiDiscountInfo(discElem));
				}

				discounts = b.build();
			}
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			super.save(d, flags);
			if (isValidResult()) {
				// The list is written with its element names, which is how
				// readImmutableListWithNames can rebuild each ApiDiscountInfo on the reading side.
				d.writeWithNames(discounts, flags);
			}
		}

		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetDiscountResult> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetDiscountResult>() {
			public ApiGetDiscountResult create(ApiDataInput d) { return new ApiGetDiscountResult(d); }
			public ApiGetDiscountResult[] newArray(int size) { return new ApiGetDiscountResult[size]; }
		};

		public ImmutableList<ApiDiscountInfo> getDiscounts() { return discounts; }
	}

	public static class ApiGetDiscountParam extends ApiParam
	{
		private final String intervalId, lang, currency;

		/**
		 * The constructor takes lang before intervalId; save and the ApiDataInput constructor keep
		 * that same lang, interval, currency order.
		 */
		public ApiGetDiscountParam(String lang, String intervalId, String currency){
			this.lang = lang;
			this.intervalId = intervalId;
			this.currency = currency;
		}

		ApiGetDiscountParam(ApiDataInput d) {
			lang = d.readString();
			intervalId = d.readString();
			currency = d.readString();
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(lang);
			d.write(intervalId);
			d.write(currency);
		}

		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetDiscountParam> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetDiscountParam>() {
			public ApiGetDiscountParam create(ApiDataInput d) { return new ApiGetDiscountParam(d); }
			public ApiGetDiscountParam[] newArray(int size) { return new ApiGetDiscountParam[size]; }
		};

		@Override
		protected String getFuncName() {
			return "get_discount";
		}

		@Override
		public void addPostParams(ITaskContext context, ITask task, Map<String, String> postParams) {
			// lang and interval_id are always put, even when null, because they go straight into
			// the map rather than through ApiUtils.addParam.
			postParams.put("lang", lang);
			postParams.put("interval_id", intervalId);
			// An empty currency string leaves the key out of the request entirely.
			if (!currency.isEmpty()) {
				postParams.put("currency", currency);
			}
		}

		@Override
		protected ApiGetDiscountResult createResult(ITaskContext context, Document doc) {
			return new ApiGetDiscountResult(this, doc);
		}

		@Override
		public ApiGetDiscountResult createErrorResult(ITaskError error) {
			return new ApiGetDiscountResult(this, error);
		}
	}
}

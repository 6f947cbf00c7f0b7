/*
 * Maps several small option sets used by the API layer between wire ids, Android resource ids and
 * enum constants. Each enum writes only its id in save, and its CREATOR rebuilds the constant by
 * scanning ITEMS for that id, so an unknown id read back becomes a fallback constant instead of an
 * error. Lookups by R.id value turn a selected UI item back into a constant, and getText resolves
 * a string resource through a Context. Two static helpers turn an id into a position within an
 * array the caller supplies.
 */
package com.bellenor.obdenia.api;

import android.content.Context;
import android.os.Parcel;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.R;

import java.io.Serializable;
import java.util.Objects;

public class ApiEnums {


	/**
	 * Each constant carries a lowercase string id, which is what save writes and what
	 * getItemByIdOrDefault matches.
	 */
	public static enum ApiTrans implements IApiParcelable, Serializable {
		BUS("bus"),
		BUS_TRAIN("bus_train"),
		TRAIN("train"),
		FERRY("ferry"),
		AIR("air"),
		ALL("all");

		/**
		 * ITEMS keeps the constants in declaration order, so every lookup returns the first match
		 * in that order; a duplicated id would leave the later constant impossible to decode.
		 */
		static final ImmutableList<ApiTrans> ITEMS = ImmutableList.copyOf(ApiTrans.class.getEnumConstants());
		static final ApiTrans DEFAULT = BUS;

		private final String id;

		ApiTrans(String idStr) {
			this.id = idStr;
		}

		public String getId() {
			return id;
		}

		/**
		 * Matching is exact and case-sensitive, and a null argument never matches because equals
		 * is called on the stored id; "bus_train" gives BUS_TRAIN, while "Bus" or null gives BUS.
		 */
		public static ApiTrans getItemByIdOrDefault(String idStr) {
			for (ApiTrans item : ITEMS) {
				if (item.id.equals(idStr)) {
					return item;
				}
			}
			return DEFAULT;
		}

		/**
		 * Matches the Java constant name instead of the id, so "BUS_TRAIN" finds BUS_TRAIN but
		 * "bus_train" does not; a miss here yields ALL, not DEFAULT.
		 */
		public static ApiTrans getItemByNameOrDefault(String idStr) {
			for (ApiTrans item : ITEMS) {
				if (item.name().equals(idStr)) {
					return item;
				}
			}
			return ALL;
		}

		public static final ApiCreator<ApiTrans> CREATOR = new ApiCreator<ApiTrans>() {
			@Override
			public ApiTrans create(ApiDataInput src) {
				// Reads back the string that save wrote, so an id no longer listed decodes as BUS.
				return getItemByIdOrDefault(src.readString());
			}
			@Override
			public ApiTrans[] newArray(int size) {
				return new ApiTrans[size];
			}
		};

		/**
		 * Only the id is stored, so saved data is decoded by id and not by ordinal: renaming or
		 * reordering constants keeps it readable, but changing an id does not.
		 */
		@Override
		public void save(ApiDataOutput dest, int parcelableFlags) {
			dest.write(id);
		}
		@Override
		public int describeContents() {
			// Zero tells Parcel that no special objects such as file descriptors are included.
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int parcelableFlags) {
			// Parcel output is delegated to the shared helper, which receives this object and the
			// flags unchanged.
			ApiParcelable.baseWriteToParcel(this, dest, parcelableFlags);
		}
	}


	/**
	 * Pairs a string id for the wire with an R.id value, so a checked UI item can be mapped back
	 * to a sort order.
	 */
	public static enum ApiSortType implements IApiParcelable {
		TIME("time", R.id.sort_by_time),
		PRICE("price", R.id.sort_by_price);

		static final ImmutableList<ApiSortType> ITEMS = ImmutableList.copyOf(ApiSortType.class.getEnumConstants());
		static final ApiSortType DEFAULT = TIME;

		private final String id;
		private final int rid;

		ApiSortType(String id, int rid) {
			this.id = id;
			this.rid = rid;
		}

		public String getId() {
			return id;
		}
		public int getRid() {
			return rid;
		}

		/**
		 * Package-private and used by CREATOR; null or an unknown id decodes as TIME.
		 */
		static ApiSortType getItemByIdOrDefault(String idStr) {
			for (ApiSortType item : ITEMS) {
				if (item.id.equals(idStr)) {
					return item;
				}
			}
			return DEFAULT;
		}

		/**
		 * Returns null instead of a default when no constant has this resource id, so callers must
		 * check the result.
		 */
		public static ApiSortType getItemByRidOrNull(int rid) {
			for (ApiSortType item : ITEMS) {
				if (item.rid == rid) {
					return item;
				}
			}
			return null;
		}

		public static final ApiCreator<ApiSortType> CREATOR = new ApiCreator<ApiSortType>() {
			@Override
			public ApiSortType create(ApiDataInput src) {
				return getItemByIdOrDefault(src.readString());
			}
			@Override
			public ApiSortType[] newArray(int size) {
				return new ApiSortType[size];
			}
		};

		@Override
		public void save(ApiDataOutput dest, int parcelableFlags) {
			dest.write(id);
		}
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int parcelableFlags) {
			ApiParcelable.baseWriteToParcel(this, dest, parcelableFlags);
		}
	}


	/**
	 * The id is an int here: save writes it as an int and CREATOR reads it back with readInt, and
	 * the two calls must stay in step.
	 */
	public static enum ApiSearchPeriod implements IApiParcelable {
		PERIOD_EXACT_DATE(0, R.string.search_period_exact_date, R.id.search_period_exact_date),
		PERIOD_PLUS_2(2, R.string.search_period_plus_2, R.id.search_period_plus_2),
		/**
		 * This constant's id is -3, not 3; any stored id that no constant carries decodes as
		 * PERIOD_EXACT_DATE.
		 */
		PERIOD_PLUS_MINUS_3(-3, R.string.search_period_plus_minus_3, R.id.search_period_plus_minus_3),
		PERIOD_PLUS_6(6, R.string.search_period_plus_6, R.id.search_period_plus_6),
		PERIOD_PLUS_14(14, R.string.search_period_plus_14, R.id.search_period_plus_14);

		static final ImmutableList<ApiSearchPeriod> ITEMS = ImmutableList.copyOf(ApiSearchPeriod.class.getEnumConstants());
		static final ApiSearchPeriod DEFAULT = PERIOD_EXACT_DATE;

		private final int id;
		private final int textRid;
		private final int rid;

		ApiSearchPeriod(int id, int textRid, int rid) {
			this.id = id;
			this.textRid = textRid;
			this.rid = rid;
		}

		public int getId() {
			return id;
		}

		public String getText(Context context) {
			return context.getString(textRid);
		}


		/**
		 * Compares ints exactly; 6 gives PERIOD_PLUS_6, and 5 gives PERIOD_EXACT_DATE.
		 */
		public static ApiSearchPeriod getItemByIdOrDefault(int idStr) {
			for (ApiSearchPeriod item : ITEMS) {
				if (item.id == idStr) {
					return item;
				}
			}
			return DEFAULT;
		}

		public static ApiSearchPeriod getItemByRidOrNull(int rid) {
			for (ApiSearchPeriod item : ITEMS) {
				if (item.rid == rid) {
					return item;
				}
			}
			return null;
		}

		public static final ApiCreator<ApiSearchPeriod> CREATOR = new ApiCreator<ApiSearchPeriod>() {
			@Override
			public ApiSearchPeriod create(ApiDataInput src) {
				return getItemByIdOrDefault(src.readInt());
			}
			@Override
			public ApiSearchPeriod[] newArray(int size) {
				return new ApiSearchPeriod[size];
			}
		};

		@Override
		public void save(ApiDataOutput dest, int parcelableFlags) {
			dest.write(id);
		}
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int parcelableFlags) {
			ApiParcelable.baseWriteToParcel(this, dest, parcelableFlags);
		}
	}





	/**
	 * There is no DEFAULT here; UNSUPPORTED, whose id is empty, serves as the fallback.
	 */
	public static enum ApiVagonType implements IApiParcelable {
		UNSUPPORTED("", R.string.vagon_unsupported_type),
		L("L", R.string.vagon_l),
		M("M", R.string.vagon_m),
		K("K", R.string.vagon_k),
		P("P", R.string.vagon_p),
		O("O", R.string.vagon_o),
		S("S", R.string.vagon_s);

		static final ImmutableList<ApiVagonType> ITEMS = ImmutableList.copyOf(ApiVagonType.class.getEnumConstants());

		private final String id;
		private final int textRid;

		ApiVagonType(String idStr, int textRid) {
			this.id = idStr;
			this.textRid = textRid;
		}

		/**
		 * The first pass compares whole ids through Objects.equals, so "" gives UNSUPPORTED and
		 * null matches nothing. The second pass runs only on ids of two or more characters and
		 * compares their first character: "K2" gives K, while "Z" or "Z9" gives UNSUPPORTED. The
		 * empty id of UNSUPPORTED never equals a one-character prefix.
		 */
		public static ApiVagonType getItemByIdOrDefault(String idStr) {
			for (ApiVagonType item : ITEMS) {
				if (Objects.equals(item.id, idStr)) {
					return item;
				}
			}
			// fall back to matching the first letter of a longer id
			for (ApiVagonType item : ITEMS) {
				if (idStr != null && idStr.length() > 1 && item.id.equals(idStr.substring(0, 1))) {
					return item;
				}
			}
			return UNSUPPORTED;
		}

		public String getText(Context context) {
			return context.getString(textRid);
		}

		public static final ApiCreator<ApiVagonType> CREATOR = new ApiCreator<ApiVagonType>() {
			@Override
			public ApiVagonType create(ApiDataInput src) {
				return getItemByIdOrDefault(src.readString());
			}
			@Override
			public ApiVagonType[] newArray(int size) {
				return new ApiVagonType[size];
			}
		};

		@Override
		public void save(ApiDataOutput dest, int parcelableFlags) {
			dest.write(id);
		}
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int parcelableFlags) {
			ApiParcelable.baseWriteToParcel(this, dest, parcelableFlags);
		}
	}





	/**
	 * Holds two separate string resources: getText resolves textRid, while getTextRes returns
	 * textRid2.
	 */
	public static enum ApiGender implements IApiParcelable {
		/**
		 * UNDEFINED uses 0 for textRid and rid; because it is listed first,
		 * getItemByRidOrUndefined(0) returns it.
		 */
		UNDEFINED("", 0, R.string.profile_settings_personal_not_selected, 0),
		MALE("M", R.string.order_gender_male, R.string.gender_male, R.id.order_gender_male),
		FEMALE("F", R.string.order_gender_female, R.string.gender_female, R.id.order_gender_female);

		static final ImmutableList<ApiGender> ITEMS = ImmutableList.copyOf(ApiGender.class.getEnumConstants());
		/**
		 * The id fallback is MALE, not UNDEFINED: getItemByIdOrDefault returns MALE for null or an
		 * unknown id, while "" finds UNDEFINED.
		 */
		static final ApiGender DEFAULT = MALE;

		private final String id;
		private final int textRid;
		private final int textRid2;
		private final int rid;

		ApiGender(String id, int textRid, int textRid2, int rid) {
			this.id = id;
			this.textRid = textRid;
			this.textRid2 = textRid2;
			this.rid = rid;
		}

		public String getId() {
			return id;
		}

		public int getTextRes() {
			return textRid2;
		}

		public String getText(Context context) {
			return context.getString(textRid);
		}

		public int getRid() {
			return rid;
		}

		public static ApiGender getItemByIdOrDefault(String idStr) {
			for (ApiGender item : ITEMS) {
				if (item.id.equals(idStr)) {
					return item;
				}
			}
			return DEFAULT;
		}

		/**
		 * A miss returns UNDEFINED instead of null, so the result is never null.
		 */
		public static ApiGender getItemByRidOrUndefined(int rid) {
			for (ApiGender item : ITEMS) {
				if (item.rid == rid) {
					return item;
				}
			}
			return UNDEFINED;
		}

		public static final ApiCreator<ApiGender> CREATOR = new ApiCreator<ApiGender>() {
			@Override
			public ApiGender create(ApiDataInput src) {
				return getItemByIdOrDefault(src.readString());
			}
			@Override
			public ApiGender[] newArray(int size) {
				return new ApiGender[size];
			}
		};

		@Override
		public void save(ApiDataOutput dest, int parcelableFlags) {
			dest.write(id);
		}
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int parcelableFlags) {
			ApiParcelable.baseWriteToParcel(this, dest, parcelableFlags);
		}
	}

	/**
	 * Returns the position of the first entry whose id equals genderId, or the last index when
	 * nothing matches. With [UNDEFINED, MALE, FEMALE], "M" gives 1, and "X" or null gives 2, the
	 * same as "F". An empty array gives -1, and every entry must be non-null because getId is
	 * called on each one.
	 */
	public static int getGenderIndexById(ApiEnums.ApiGender[] gendersEnum, String genderId) {
		int i = gendersEnum.length - 1;
		int counter = 0;
		for (ApiEnums.ApiGender gender : gendersEnum) {
			if (gender.getId().equals(genderId)) {
				i = counter;
				break;
			}
			counter++;
		}
		return i;
	}





	/**
	 * DEFAULT is UNDEFINED with id 0, so any int no constant carries decodes to it.
	 */
	public static enum ApiDocType implements IApiParcelable {
		UNDEFINED(0, R.string.order_doc_type_undefined, R.id.order_doc_type_undefined),
		TRAVEL_PASSPORT(1, R.string.order_doc_type_travel_passport, R.id.order_doc_type_travel_passport),
		INTERNAL_PASSPORT(2, R.string.order_doc_type_internal_passport, R.id.order_doc_type_internal_passport),
		BIRTH_CERTIFICATE(3, R.string.order_doc_type_birth_certificate, R.id.order_doc_type_birth_certificate);

		static final ImmutableList<ApiDocType> ITEMS = ImmutableList.copyOf(ApiDocType.class.getEnumConstants());
		static final ApiDocType DEFAULT = UNDEFINED;

		private final int id;
		private final int textRid;
		private final int rid;

		ApiDocType(int id, int textRid, int rid) {
			this.id = id;
			this.textRid = textRid;
			this.rid = rid;
		}

		public int getId() {
			return id;
		}

		/**
		 * Returns the same resource that getText resolves.
		 */
		public int getTextRes() {
			return textRid;
		}

		public String getText(Context context) {
			return context.getString(textRid);
		}

		public static ApiDocType getItemByIdOrDefault(int idStr) {
			for (ApiDocType item : ITEMS) {
				if (item.id == idStr) {
					return item;
				}
			}
			return DEFAULT;
		}

		public static ApiDocType getItemByRidOrNull(int rid) {
			for (ApiDocType item : ITEMS) {
				if (item.rid == rid) {
					return item;
				}
			}
			return null;
		}

		public static final ApiCreator<ApiDocType> CREATOR = new ApiCreator<ApiDocType>() {
			@Override
			public ApiDocType create(ApiDataInput src) {
				return getItemByIdOrDefault(src.readInt());
			}
			@Override
			public ApiDocType[] newArray(int size) {
				return new ApiDocType[size];
			}
		};

		@Override
		public void save(ApiDataOutput dest, int parcelableFlags) {
			dest.write(id);
		}
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int parcelableFlags) {
			ApiParcelable.baseWriteToParcel(this, dest, parcelableFlags);
		}
	}

	/**
	 * Works like getGenderIndexById but over int ids: with all four constants in declaration
	 * order, 3 gives 3 and 9 also gives 3, and an empty array gives -1.
	 */
	public static int getDocTypeIndexById(ApiEnums.ApiDocType[] docsEnum, int docTypeId) {
		int i = docsEnum.length - 1;
		int counter = 0;
		for (ApiEnums.ApiDocType doc : docsEnum) {
			if (doc.getId() == docTypeId) {
				i = counter;
				break;
			}
			counter++;
		}
		return i;
	}




}

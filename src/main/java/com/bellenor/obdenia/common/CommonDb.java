/*
 * Stores the buyer's data as one private SharedPreferences entry: UserInfo.save writes the fields
 * as binary, the bytes go in as Base64 text, and getUserInfo reverses both steps through
 * UserInfo.CREATOR. Reads and writes of that entry are synchronized on the CommonDb instance, and
 * a missing or unreadable entry yields UserInfo.DEFAULT. The referrer is read separately from a
 * private file of two values split by ";".
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.utils.CountryUtils;

import org.joda.time.DateTime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The buyer's own data (remembered from the last order or login) and the install referrer.
 */
public class CommonDb {
	private static final String TAG = CommonDb.class.getSimpleName();
	private static final String PREFS_NAME = "eu.obdenia.app_common_db";
	private static final String KEY_USER_INFO = "user_info";
	private static final String REFERRER_FILE = ".referrer";

	private final Context context;
	private final SharedPreferences prefs;

	public CommonDb(GlobalContext gct) {
		this.context = gct.getAndroidContext();
		this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The stored user data, DEFAULT when nothing (readable) is stored.
	 */
	public synchronized UserInfo getUserInfo() {
		// null only when nothing was ever saved under this key, and that case returns DEFAULT
		// without decoding.
		String stored = prefs.getString(KEY_USER_INFO, null);
		if (stored == null) return UserInfo.DEFAULT;
		try {
			// Decodes with NO_WRAP, the flag setUserInfo encodes with; malformed Base64 throws
			// IllegalArgumentException, which the catch below turns into DEFAULT.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)));
			UserInfo info = new ApiDataInput(in).readObject(UserInfo.CREATOR);
			// A null result maps to DEFAULT too, so this method never returns null.
			return info != null ? info : UserInfo.DEFAULT;
		} catch (RuntimeException e) {
			// The failure is only logged, and the caller gets DEFAULT as if nothing were stored.
			Log.w(TAG, "Cannot read user info", e);
			return UserInfo.DEFAULT;
		}
	}

	public synchronized void setUserInfo(UserInfo userInfo) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ApiDataOutput(new DataOutputStream(bytes)).write(userInfo, 0);
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a getUserInfo call right after sees the new value.
		prefs.edit().putString(KEY_USER_INFO, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
	}

	/**
	 * The partner and marker id that common.Receiver saved from the install referrer, or null.
	 */
	public ReferrerInfo getReferrerInfo() {
		// openFileInput throws FileNotFoundException, an IOException, when the file was never
		// written, so that case returns null.
		try (FileInputStream in = context.openFileInput(REFERRER_FILE)) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Copies the file in 256-byte chunks until read returns -1, so any file length works.
			byte[] buf = new byte[256];
			int n;
			while ((n = in.read(buf)) != -1) bytes.write(buf, 0, n);
			// Limit -1 keeps trailing empty parts: "p1;m7" gives ReferrerInfo("p1", "m7"), "p1;"
			// gives ReferrerInfo("p1", ""), "p1" alone is one part and gives null, and anything
			// after a second ";" is ignored.
			String[] parts = new String(bytes.toByteArray(), StandardCharsets.UTF_8).split(";", -1);
			if (parts.length < 2) return null;
			return new ReferrerInfo(parts[0], parts[1]);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * A passenger's data: name, birth date, document, citizenship, gender and contacts.
	 */
	public static class UserInfo extends ApiParcelable {

		/**
		 * Empty strings for all text, and null for the dates, document type, citizenship and
		 * gender.
		 */
		public static final UserInfo DEFAULT = new UserInfo("", "", "", "", "", null, null, "", null, null, null, "", "", "", "");

		public static final ApiCreator<UserInfo> CREATOR = new ApiCreator<UserInfo>() {
			@Override
			public UserInfo create(ApiDataInput d) {
				return new UserInfo(d);
			}

			@Override
			public UserInfo[] newArray(int size) {
				return new UserInfo[size];
			}
		};

		/**
		 * The only field that is not final; setId changes it after construction.
		 */
		private String id;
		private final String userId;
		private final String name;
		private final String surname;
		private final String middlename;
		private final DateTime birthDay;
		private final ApiEnums.ApiDocType docType;
		private final String docNumber;
		private final DateTime docExpireDate;
		private final CountryUtils.Country citizenship;
		private final ApiEnums.ApiGender gender;
		private final String phonePrefix;
		private final String phone;
		private final String email;
		private final String cardNumber;

		public UserInfo(String id, String userId, String name, String surname, String middlename, DateTime birthDay,
						ApiEnums.ApiDocType docType, String docNumber, DateTime docExpireDate, CountryUtils.Country citizenship,
						ApiEnums.ApiGender gender, String phonePrefix, String phone, String email, String cardNumber) {
			this.id = id;
			this.userId = userId;
			this.name = name;
			this.surname = surname;
			this.middlename = middlename;
			this.birthDay = birthDay;
			this.docType = docType;
			this.docNumber = docNumber;
			this.docExpireDate = docExpireDate;
			this.citizenship = citizenship;
			this.gender = gender;
			this.phonePrefix = phonePrefix;
			this.phone = phone;
			this.email = email;
			this.cardNumber = cardNumber;
		}

		/**
		 * Reads the fields in exactly the order save writes them; changing one side without the
		 * other misreads the stored bytes.
		 */
		UserInfo(ApiDataInput d) {
			this.id = d.readString();
			this.userId = d.readString();
			this.name = d.readString();
			this.surname = d.readString();
			this.middlename = d.readString();
			this.birthDay = d.readDateTime();
			this.docType = d.readObject(ApiEnums.ApiDocType.CREATOR);
			this.docNumber = d.readString();
			this.docExpireDate = d.readDateTime();
			this.citizenship = d.readObject(CountryUtils.Country.CREATOR);
			this.gender = d.readObject(ApiEnums.ApiGender.CREATOR);
			this.phonePrefix = d.readString();
			this.phone = d.readString();
			this.email = d.readString();
			this.cardNumber = d.readString();
		}

		/**
		 * flags is passed on to the nested objects (document type, citizenship, gender); strings
		 * and dates are written without it.
		 */
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(id);
			d.write(userId);
			d.write(name);
			d.write(surname);
			d.write(middlename);
			d.write(birthDay);
			d.write(docType, flags);
			d.write(docNumber);
			d.write(docExpireDate);
			d.write(citizenship, flags);
			d.write(gender, flags);
			d.write(phonePrefix);
			d.write(phone);
			d.write(email);
			d.write(cardNumber);
		}

		public String getId() { return id; }

		public void setId(String id) { this.id = id; }

		public String getUserId() { return userId; }

		public String getName() { return name; }

		public String getSurname() { return surname; }

		public String getMiddlename() { return middlename; }

		public DateTime getBirthDay() { return birthDay; }

		public ApiEnums.ApiDocType getDocType() { return docType; }

		public String getDocNumber() { return docNumber; }

		public DateTime getDocExpireDate() { return docExpireDate; }

		public CountryUtils.Country getCitizenship() { return citizenship; }

		public ApiEnums.ApiGender getGender() { return gender; }

		public String getPhone() { return phone; }

		public String getEmail() { return email; }

		/**
		 * Same person: equal name, surname, middle name and birth day (the day only).
		 */
		public boolean equalsNameFamilyMiddleBirth(UserInfo other) {
			// Both birth days go through toLocalDate, so two values on the same calendar day at
			// different times, say 08:00 and 23:00, are equal; both null counts as equal, one null
			// as not.
			return other != null
					&& EqualsUtils.equalsCheckNull(name, other.name)
					&& EqualsUtils.equalsCheckNull(surname, other.surname)
					&& EqualsUtils.equalsCheckNull(middlename, other.middlename)
					&& (birthDay == null ? other.birthDay == null
						: other.birthDay != null && birthDay.toLocalDate().equals(other.birthDay.toLocalDate()));
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof UserInfo)) return false;
			UserInfo u = (UserInfo) o;
			// Compares all fields: docType and gender by reference with ==, and the birth day by
			// date through equalsNameFamilyMiddleBirth.
			return EqualsUtils.equalsCheckNull(id, u.id) && EqualsUtils.equalsCheckNull(userId, u.userId)
					&& equalsNameFamilyMiddleBirth(u)
					&& docType == u.docType && EqualsUtils.equalsCheckNull(docNumber, u.docNumber)
					&& EqualsUtils.equalsCheckNull(docExpireDate, u.docExpireDate)
					&& EqualsUtils.equalsCheckNull(citizenship, u.citizenship) && gender == u.gender
					&& EqualsUtils.equalsCheckNull(phonePrefix, u.phonePrefix) && EqualsUtils.equalsCheckNull(phone, u.phone)
					&& EqualsUtils.equalsCheckNull(email, u.email) && EqualsUtils.equalsCheckNull(cardNumber, u.cardNumber);
		}

		@Override
		public int hashCode() {
			// Hashes only id, name, surname and docNumber, all of which equals also compares; each
			// step multiplies the running value by 29, starting from 17.
			int ret = 17;
			ret = ret * 29 + EqualsUtils.hashCodeCheckNull(id);
			ret = ret * 29 + EqualsUtils.hashCodeCheckNull(name);
			ret = ret * 29 + EqualsUtils.hashCodeCheckNull(surname);
			ret = ret * 29 + EqualsUtils.hashCodeCheckNull(docNumber);
			return ret;
		}
	}
}

/*
 * Keeps the saved passengers for one uid and persists them through FileUtils. The constructor
 * loads them through fileObjsCallback, which fills items from the file or sets an empty list. Each
 * mutator copies the immutable list, edits the copy, swaps it in and, when asked, writes
 * asynchronously. The synchronized methods lock on this, and the same object is passed to
 * FileObjsStaticInfo as its lock.
 */
package com.bellenor.obdenia.common;

import static com.bellenor.obdenia.lib.utils.EqualsUtils.hashCodeCheckNull;
import static com.bellenor.obdenia.lib.utils.FileUtils.readObjsFromFile;

import android.content.Context;
import android.text.TextUtils;

import com.bellenor.obdenia.common.CommonDb.UserInfo;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.utils.FileUtils;
import com.bellenor.obdenia.lib.utils.FileUtils.FileObjsCallback;
import com.bellenor.obdenia.lib.utils.FileUtils.FileObjsStaticInfo;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyPassengersDb {
	
	private final Context context;
	private final FileObjsStaticInfo info;
	
	/**
	 * Replaced wholesale on each change and never mutated, so a list returned by getItems keeps
	 * its contents after later edits.
	 */
	private ImmutableList<MyPassengersItem> items;
	
	/**
	 * Bridges FileUtils reads and writes to items. Items are written with version 0.
	 */
	private final FileObjsCallback fileObjsCallback = new FileObjsCallback() {
		
		@Override
		public void setDefaults() {
			items = ImmutableList.of();
		}
		
		@Override
		public void readObjects(ApiDataInput input) {
			items = input.readImmutableList(MyPassengersItem.CREATOR);
		}
		
		@Override
		public void writeObjects(ApiDataOutput output) {
			output.write(items, 0);
		}
	};
	
	/**
	 * Serialized as userInfo, then isAccountOwner. The reading constructor and save must keep the
	 * same order.
	 */
	public static class MyPassengersItem extends ApiParcelable {
		private UserInfo userInfo = UserInfo.DEFAULT;
		private final boolean isAccountOwner;
		
		public boolean isAccountOwner() {
			return isAccountOwner;
		}

		public UserInfo getUserInfo() {
			return userInfo;
		}
		
		public void setUserInfo(UserInfo userInfo) {
			this.userInfo = userInfo;
		}

		public MyPassengersItem(UserInfo userInfo, boolean isAccountOwner) {			
			this.userInfo = userInfo;
			this.isAccountOwner = isAccountOwner;
		}

		MyPassengersItem(ApiDataInput input) {
			userInfo = input.readObject(UserInfo.CREATOR);
			isAccountOwner = input.readBoolean();
		}

		@Override
		public void save(ApiDataOutput output, int curVer) {
			output.write(userInfo, 0);
			output.write(isAccountOwner);
		}
		
		@Override
		public int hashCode() {
			int ret = 17;
			ret = ret * 29 + hashCodeCheckNull(userInfo);
			ret = ret * 29 + (isAccountOwner ? 1 : 0);
			return ret;			
		}
		
		public static final ApiCreator<MyPassengersItem> CREATOR = new ApiCreator<MyPassengersItem>() {
			@Override
			public MyPassengersItem create(ApiDataInput source) {
				return new MyPassengersItem(source);
			}
			
			@Override
			public MyPassengersItem[] newArray(int size) {
				return new MyPassengersItem[size];
			}
		};
	}
	
	public MyPassengersDb(GlobalContext gct, String uid) {
		this.context = gct.getAndroidContext();
		this.info = new FileObjsStaticInfo(getLock(), uid, 3, false);
		
		readObjsFromFile(context, info, fileObjsCallback);
	}
	
	private Object getLock() {
		return this;
	}
	
	private void flushAsync()
	{
		FileUtils.writeObjsToFileAsync(context, info, fileObjsCallback);
	}	
	
	public synchronized ImmutableList<MyPassengersItem> getItems()
	{		
		return items;
	}
	
	/**
	 * An out-of-range index makes ArrayList.remove throw before items is replaced, and nothing is
	 * written.
	 */
	public synchronized void removePassengerAtNum(int passengerNum)
	{
		ArrayList<MyPassengersItem> newList = new ArrayList<>(items.asList());		
		newList.remove(passengerNum);		
		items = ImmutableList.copyOf(newList);
		
		flushAsync();
	}
	
	/**
	 * Matches by id when the new userInfo has one, otherwise by name, family name, middle name and
	 * birth. The first match is replaced, owner flag included, and with no match the passenger is
	 * appended. With save false, the change stays in memory until a later call flushes.
	 */
	public synchronized void addNewPassenger(UserInfo userInfo, boolean isAccountOwner, boolean save) {
		int passengerNumToChange = -1;
		for (int i = 0; i < items.size(); i++)
		{		
			// TextUtils.isEmpty is true for both null and "", so the name-based match is used in
			// either case.
			if (TextUtils.isEmpty(userInfo.getId())) {
				if (items.get(i).getUserInfo().equalsNameFamilyMiddleBirth(userInfo)) {
					passengerNumToChange = i;
					break; // edit existing pass
				}
			} else {
				// Objects.equals lets a stored null id compare without throwing. A stored null id
				// never matches a non-empty one.
				if (Objects.equals(items.get(i).getUserInfo().getId(), userInfo.getId())) {
					passengerNumToChange = i;
					break;
				}
			}
		}
		
		if (passengerNumToChange >= 0) {
			setNewPassenger(passengerNumToChange, userInfo, isAccountOwner);
		} else {
			ArrayList<MyPassengersItem> newList = new ArrayList<>(items.asList());		
			newList.add(new MyPassengersItem(userInfo, isAccountOwner));	
			items = ImmutableList.copyOf(newList);
		}
		
		if (save) flushAsync();
	}
	
	/**
	 * Keeps only the passengers whose id is in the list, in their current order. An empty list
	 * removes every passenger.
	 */
	public synchronized void removeObsoletes(List<String> validPassengerIds) {
		ArrayList<MyPassengersItem> newList = new ArrayList<>();
		for(int i = 0; i < items.size(); i++) {
			MyPassengersItem row = items.get(i);
			if (validPassengerIds.contains(row.userInfo.getId())) {
				newList.add(row);
			}
		}
		
		items = ImmutableList.copyOf(newList);
		flushAsync();
	}
	
	/**
	 * An invalid index throws from ArrayList.set, and nothing is written.
	 */
	public synchronized void changePassengerData(int passengerNum, UserInfo userInfo, boolean isAccountOwner)
	{
		setNewPassenger(passengerNum, userInfo, isAccountOwner);
		flushAsync();
	}
	
	/**
	 * Does not flush, so each caller decides whether and when to write.
	 */
	private synchronized void setNewPassenger(int passengerNum, UserInfo userInfo, boolean isAccountOwner)
	{
		ArrayList<MyPassengersItem> newList = new ArrayList<>(items.asList());
		newList.set(passengerNum, new MyPassengersItem(userInfo, isAccountOwner));
		items = ImmutableList.copyOf(newList);
	}
}

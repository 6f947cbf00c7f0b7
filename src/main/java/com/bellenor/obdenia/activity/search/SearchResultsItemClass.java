/*
 * Holds one route search result: start and arrival times, duration, prices, bonus amount,
 * transport type, departure and arrival station lists, and a badge code. Two nested parts carry
 * the rest: a transfers part holds per-carrier, wagon and cancellation lists, and an alerts part
 * holds border, refund, printing, document and baggage flags. One constructor call supplies every
 * value. Most values are then only read through getters, though a few flags and strings can be
 * changed later. getRecommendPromoConst turns four boolean badges into one of the int codes
 * declared at the top, which the constructor takes as recommendPromo.
 */
package com.bellenor.obdenia.activity.search;

import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiCancelHoursInfo;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.api.ApiGetRoutes.StationItem;
import com.bellenor.obdenia.common.TransferItem;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class SearchResultsItemClass implements Serializable {
	/**
	 * getRecommendPromoConst returns this value only when all four flags are false.
	 */
	public static final int NO_RECOMMEND_PROMO_MOBILE = -1;
	/**
	 * Codes run in sequence rather than as bit flags: 1 to 4 are single flags, 5 to 10 the six
	 * pairs, 11 to 14 the four triples, and 15 all four together, so a combination can't be split
	 * with bitwise AND and must be compared as a whole value.
	 */
	public static final int RECOMMENDATION = 1, PROMO = 2, MOBILE = 3, PROMOCODE = 4, 
			RECOMMEND_PROMO = 5,
			RECOMMEND_MOBILE = 6,
			RECOMMEND_PROMOCODE = 7,
			PROMO_MOBILE = 8,
			PROMO_PROMOCODE = 9, 
			MOBILE_PROMOCODE = 10,
			RECOMMEND_PROMO_MOBILE = 11,
			RECOMMEND_PROMO_PROMOCODE = 12,
			RECOMMEND_MOBILE_PROMOCODE = 13,
			PROMO_MOBILE_PROMOCODE = 14,
			RECOMMEND_PROMO_MOBILE_PROMOCODE = 15;
	
	String alertBorderTitle, alertBorderDesc;
	
	/**
	 * The start time is kept twice, as a Joda DateTime and as a java.util.Date; the constructor
	 * stores both as given and never checks that they match.
	 */
	DateTime startDate;
	Date startDate2;
	private final DateTime arrivingDate;

	/**
	 * Supplied by the caller rather than worked out from startDate and arrivingDate, so nothing
	 * keeps the three consistent.
	 */
	Duration duration;
	float bonusesEur;
	/**
	 * Holds a badge code of the kind produced by getRecommendPromoConst, or whatever int the
	 * caller passes; it is final, so the code can't change after construction.
	 */
	private final int recommendPromo;

	private final ApiPrice startPrice, maxPrice, oldPrice, priceTax;
	
	boolean hasLuggage;
	private final SearchResultsItemAlertsClass alerts;
	private final ApiTrans transportType;
	private final SearchResultsItemTransfersClass transfers;

	/**
	 * Boxed, so it may be null; unboxing the getter's result straight into a boolean would then
	 * throw NullPointerException.
	 */
	private final Boolean differentPricesForSeats;
	boolean isOpenDate;
	String openDays;

	/**
	 * Immutable lists, so callers of the getters can't add or remove stations, although the
	 * station items themselves are shared with the caller.
	 */
	private final ImmutableList<ApiGetRoutes.StationItem> departures;
	private final ImmutableList<ApiGetRoutes.StationItem> arrivals;
	private int isCharter;

	/**
	 * Assigns each argument directly, with no null checks or copies, so any object argument may be
	 * null and the caller's instances are shared with this result.
	 */
	public SearchResultsItemClass(ApiTrans transportType, DateTime startDate, Date startDate2, DateTime arrivingDate,
								  Duration duration, float bonusesEur, SearchResultsItemAlertsClass alerts, int recommendPromo,
								  ApiPrice startPrice, ApiPrice maxPrice, ApiPrice oldPrice, ApiPrice priceTax,
								  SearchResultsItemTransfersClass transfers,Boolean differentPricesForSeats, boolean isOpenDate, String openDays,
								  boolean hasLuggage, ImmutableList<ApiGetRoutes.StationItem> departures, ImmutableList<ApiGetRoutes.StationItem> arrivals,
								  String alertBorderTitle, String alertBorderDesc, int isCharter) {
		this.alertBorderTitle = alertBorderTitle;
		this.alertBorderDesc = alertBorderDesc;
		this.startDate = startDate;
		this.startDate2 = startDate2;
		this.arrivingDate = arrivingDate;
		this.duration = duration;
        this.bonusesEur = bonusesEur;
		this.recommendPromo = recommendPromo;
        this.startPrice = startPrice;
        this.maxPrice = maxPrice;
        this.oldPrice = oldPrice;
        this.priceTax = priceTax;
        this.hasLuggage = hasLuggage;
        this.alerts = alerts;
        this.transportType = transportType;
        this.transfers = transfers;
		this.differentPricesForSeats = differentPricesForSeats;
		this.isOpenDate = isOpenDate;
		this.openDays = openDays;
		this.departures = departures;
		this.arrivals = arrivals;
		this.isCharter = isCharter;
	}

	public boolean isOpenDate() {
		return isOpenDate;
	}

	public void setOpenDate(boolean openDate) {
		isOpenDate = openDate;
	}

    public boolean isHasLuggage() {
        return hasLuggage;
    }

    public void setHasLuggage(boolean hasLuggage) {
        this.hasLuggage = hasLuggage;
    }

    public String getOpenDays() {
        return openDays;
    }

    public void setOpenDays(String openDays) {
        this.openDays = openDays;
    }

	public Boolean getDifferentPricesForSeats() {
		return differentPricesForSeats;
	}

	public ImmutableList<StationItem> getArrivals() {
	    return arrivals;
	}

	public ImmutableList<StationItem> getDepartures() {
	    return departures;
	}

	public ApiTrans getTransportType() {
        return transportType;
    }

    /**
     * Plain int and string transport constants; this class doesn't read them itself. The bus_train
     * string names a mixed case that has no int counterpart here.
     */
    public static final int BUS_TRANSPORT = 0, TRAIN_TRANSPORT = 1, PLANE_TRANSPORT = 2;

	public static final String BUS_TRANSPORT_STRING = "bus",
							   TRAIN_TRANSPORT_STRING = "train",
							   PLANE_TRANSPORT_STRING = "plane",
							   BUS_TRAIN_TRANSPORT_STRING = "bus_train";
	
	public SearchResultsItemAlertsClass getAlerts() {
        return alerts;
    }
	
	public SearchResultsItemTransfersClass getTransfers() {
        return transfers;
    }

    public DateTime getArrivingDate() {
        return arrivingDate;
    }
    
    public ApiPrice getStartPrice() {
        return startPrice;
    }
    public ApiPrice getMaxPrice() {
        return maxPrice;
    }
    public ApiPrice getOldPrice() {
        return oldPrice;
    }
    public ApiPrice getPriceTax() {
        return priceTax;
    }

    
    public int getRecommendPromo() {
		return recommendPromo;
	}
	
	public DateTime getStartDate() {
		return startDate;
	}

	public Date getStartDate2() {
		return startDate2;
	}

	public Duration getDuration() {
		return duration;
	}

	public float getBonusesEur() {
		return bonusesEur;
	}

	/**
	 * Tests run from the largest combination down to single flags so that the fullest match wins.
	 * For example (true, true, false, true) fails the all-four and first triple tests and returns
	 * RECOMMEND_PROMO_PROMOCODE (12). If the pair tests came first, that same input would stop at
	 * RECOMMEND_PROMO (5). All false gives -1.
	 */
	public static int getRecommendPromoConst(boolean recommendPromo, boolean promo, boolean mobile, boolean promocode) {
		if (recommendPromo && promo && mobile && promocode)
			return RECOMMEND_PROMO_MOBILE_PROMOCODE;
		else if (recommendPromo && promo && mobile)
			return RECOMMEND_PROMO_MOBILE;
		else if (recommendPromo && promo && promocode)
			return RECOMMEND_PROMO_PROMOCODE;
		else if (recommendPromo && promocode && mobile)
			return RECOMMEND_MOBILE_PROMOCODE;
		else if (promo && promocode && mobile)
			return PROMO_MOBILE_PROMOCODE;
		
		else if (recommendPromo && promo)
			return RECOMMEND_PROMO;
		else if (recommendPromo && mobile)
			return RECOMMEND_MOBILE;
		else if (recommendPromo && promocode)
			return RECOMMEND_PROMOCODE;
		else if (mobile && promo) 
			return PROMO_MOBILE;
		else if (promocode && promo) 
			return PROMO_PROMOCODE;
		else if (promocode && mobile) 
			return MOBILE_PROMOCODE;

		else if (recommendPromo) 
			return RECOMMENDATION;
		else if (promo) 
			return PROMO;
		else if (mobile)
			return MOBILE;
		else if (promocode)
			return PROMOCODE;
		else
			return NO_RECOMMEND_PROMO_MOBILE;
	}


	/**
	 * Keeps the caller's lists as they are; nothing ties their sizes to amountOfTransfers or to
	 * each other, so code that walks them side by side must check the bounds itself.
	 */
	public static class SearchResultsItemTransfersClass implements Serializable {

		public ArrayList<ImmutableList<ApiCancelHoursInfo>> getCancelHoursInfoArrayList() {
			return cancelHoursInfoArrayList;
		}

		int amountOfTransfers;
		ArrayList<ApiTrans> transportTypesArray;
		ArrayList<ApiTrans> transportCarrierTypesArray;
		ArrayList<String> transportSubtypesArray;
		ArrayList<String> carriersArray;
		ArrayList<String> carrierIdsArray;
		ArrayList<String> carriersCodeArray;
		
		ArrayList<TransferItem> transferItemArray;
		String startStationPoint, startStationAddress, endStationPoint, endStationAddress;
		private final ArrayList<String> carriersRatingArray;
		/**
		 * Public as well as exposed by a getter, so other code can swap the whole list without
		 * going through this class.
		 */
		public ArrayList<ImmutableList<ApiCancelHoursInfo>> cancelHoursInfoArrayList;

		public ArrayList<String> getServicesOnBoardArray() {
			return servicesOnBoardArray;
		}

		private final ArrayList<String> servicesOnBoardArray;
		/**
		 * Public and not set by the constructor, so it starts false; it can be flipped directly
		 * from outside.
		 */
		public boolean isExpanded;
		/**
		 * Final and set only in the constructor; with no getter and package access, only code in
		 * this package can read it.
		 */
		final boolean changeNotInfo;
		ArrayList<String> wagonNumberArray, wagonClassArray, wagonTypeDescArray;

		public ArrayList<String> getCarriersRatingArray() {
			return carriersRatingArray;
		}

		public ArrayList<TransferItem> getTransferItemArray() {
			return transferItemArray;
		}
		String carrierMain;
		public SearchResultsItemTransfersClass(boolean changeNotInfo, int amountOfTransfers,
                                               ArrayList<ApiTrans> transportTypesArray,
                                               ArrayList<ApiTrans> transportCarrierTypesArray,
											   ArrayList<String> transportSubtypesArray,
                                               ArrayList<String> carriersArray,
                                               ArrayList<String> carrierIdsArray,
                                               ArrayList<String> carriersCodeArray,
											   ArrayList<String> carriersRatingArray,
                                               ArrayList<TransferItem> transferItemArray,
                                               String carrierMain, String startStationPoint,
											   String startStationAddress, String endStationPoint,
											   String endStationAddress,
											   ArrayList<ImmutableList<ApiCancelHoursInfo>> cancelHoursInfoArrayList,
											   ArrayList<String> servicesOnBoardArray,
											   ArrayList<String> wagonNumberArray, ArrayList<String> wagonClassArray, ArrayList<String> wagonTypeDescArray) {
			this.changeNotInfo = changeNotInfo;
			this.amountOfTransfers = amountOfTransfers;
			this.transportTypesArray = transportTypesArray;
			this.transportCarrierTypesArray = transportCarrierTypesArray;
			this.transportSubtypesArray = transportSubtypesArray;
			this.carriersArray = carriersArray;
			this.carrierIdsArray = carrierIdsArray;
			this.carriersCodeArray = carriersCodeArray;
			this.transferItemArray = transferItemArray;
			this.startStationPoint = startStationPoint;
			this.startStationAddress = startStationAddress;
			this.endStationPoint = endStationPoint;
			this.endStationAddress = endStationAddress;
			this.carriersRatingArray = carriersRatingArray;
			this.cancelHoursInfoArrayList = cancelHoursInfoArrayList;
			this.servicesOnBoardArray = servicesOnBoardArray;
			this.wagonNumberArray = wagonNumberArray;
			this.wagonClassArray = wagonClassArray;
			this.wagonTypeDescArray = wagonTypeDescArray;
			this.carrierMain = carrierMain;
		}

		/**
		 * Returns the first entry of transportTypesArray. An empty list throws
		 * IndexOutOfBoundsException, and a null list throws NullPointerException.
		 */
		public ApiTrans getTransportType() {
			return transportTypesArray.get(0);
		}

		public int getAmountOfTransfers() {
			return amountOfTransfers;
		}

		public ArrayList<ApiTrans> getTransportTypesArray() {
			return transportTypesArray;
		}

		public ArrayList<ApiTrans> getTransportCarrierTypesArray() {
			return transportCarrierTypesArray;
		}

		public ArrayList<String> getCarriersArray() {
			return carriersArray;
		}

		public ArrayList<String> getTransportSubtypesArray() {
			return transportSubtypesArray;
		}


		public ArrayList<String> getCarrierIdsArray() {
			return carrierIdsArray;
		}

		public ArrayList<String> getCarriersCodeArray() {
			return carriersCodeArray;
		}
		
		public String getStartStationPoint() {
			return startStationPoint;
		}
		public String getStartStationAddress() {
			return startStationAddress;
		}
		public String getEndStationPoint() {
			return endStationPoint;
		}
		public String getEndStationAddress() {
			return endStationAddress;
		}

		public ArrayList<String> getWagonClassArray() {
			return wagonClassArray;
		}

		public ArrayList<String> getWagonNumberArray() {
			return wagonNumberArray;
		}

		public ArrayList<String> getWagonTypeDescArray() {
			return wagonTypeDescArray;
		}

		public String getCarrierMain() {
			return carrierMain;
		}
	}

	/**
	 * Bundles the per-result flags. Most of them can only be read, while border, handBag, baggage
	 * and baggageType also have setters.
	 */
	public static class SearchResultsItemAlertsClass implements Serializable {
	    boolean border, nonRefundable, needsPrinted;
        String exchangeTicket;
        /**
         * Final with no setter, so the documents flag is fixed once the object is built.
         */
        private final boolean needsDocuments;
        boolean handBag;
        /**
         * Starts false and becomes true whenever the constructor or setBaggageType receives a
         * baggageType other than "NONE".
         */
        boolean baggage = false;
        boolean onboard;
        String baggageType;
		public boolean isNeedsDocuments() {
			return needsDocuments;
		}

		public boolean isBorder() {
            return border;
        }

        public void setBorder(boolean border) {
            this.border = border;
        }

        public boolean hasHandBag() {
            return handBag;
        }

        public void setHandBag(boolean handBag) {
            this.handBag = handBag;
        }

        public boolean hasBaggage() {
            return baggage;
        }

        public boolean canOnboard() {
            return onboard;
        }

        /**
         * Sets the flag without touching baggageType, so the two can disagree afterwards, for
         * example baggage false while baggageType is "CABIN".
         */
        public void setBaggage(boolean baggage) {
            this.baggage = baggage;
        }

        public String getBaggageType() {
            return baggageType;
        }

        /**
         * Can only switch baggage on: setting "NONE" after another type leaves baggage true. The
         * check is case-sensitive, so "none" counts as baggage, and a null type throws
         * NullPointerException.
         */
        public void setBaggageType(String baggageType) {
            this.baggageType = baggageType;
			if(!baggageType.equals("NONE"))
				this.baggage = true;
        }
	    
        /**
         * needBorderAlert fills border and handBages fills handBag. baggageType must be non-null,
         * because the check below calls equals on it.
         */
        public SearchResultsItemAlertsClass(boolean needBorderAlert, boolean nonRefundable, boolean needsPrinted, 
                String exchangeTicket, boolean needsDocuments, boolean handBages, boolean onboard, String baggageType) {
	        this.border = needBorderAlert;
	        this.nonRefundable = nonRefundable;
	        this.needsPrinted = needsPrinted;
	        this.exchangeTicket = exchangeTicket;
			this.needsDocuments = needsDocuments;
			this.handBag = handBages;
            this.onboard = onboard;
            this.baggageType = baggageType;
			if(!baggageType.equals("NONE"))
				this.baggage = true;
	    }
	    
	    public boolean isNonRefundable() {
            return nonRefundable;
        }

        public boolean isNeedsPrinted() {
            return needsPrinted;
        }

        public String getExchangeTicket() {
            return exchangeTicket;
        }
	}

}

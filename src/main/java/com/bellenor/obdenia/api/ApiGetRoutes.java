/*
 * Builds the get_routes search request for bus, train and air trips and turns the reply into
 * journeys made of typed routes. A parameter object (a subclass of ApiGetRoutesParamBase) writes
 * the currency, the transport id and its own fields into the request map. Its createResult and
 * createErrorResult hand the XML reply or a task error to ApiGetRoutesResult, while
 * ApiGetRoutesResultSimple does the same work for an already-parsed GetRoutesResponse. Each reply
 * item becomes an ApiJourney holding one route, or a chain of routes from nested items, with a
 * summed ApiPrice. Most types here save and restore themselves through ApiDataOutput/ApiDataInput
 * and a CREATOR, so the read order in each ApiDataInput constructor must match the write order in
 * save.
 */
package com.bellenor.obdenia.api;

import static com.bellenor.obdenia.api.ApiUtils.addParam;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bellenor.obdenia.api.ApiBase.ApiError;
import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.api.ApiBase.IApiResult;
import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.ApiGetDiscount.ApiDiscountInfo;
import com.bellenor.obdenia.api.ApiGetDiscount.ApiLuggageInfo;
import com.bellenor.obdenia.api.ApiTripBases.ApiTripAir;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.base.Exceptions.NotImplementedException;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskErrors.BaseError;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.utils.RouteUtilsKt;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ApiGetRoutes
{
	/**
	 * Lets a caller re-issue a search with another sort order without knowing the concrete
	 * parameter class; the bus parameter is the one that implements it here.
	 */
	public interface IApiGetRoutesParamWithSortType
	{
		ApiGetRoutesParamBase cloneWithSortType(ApiEnums.ApiSortType newSortType);
		ApiEnums.ApiSortType getSortType();
	}

	/**
	 * Base of the get_routes parameters. It holds the currency shared by all transport kinds,
	 * supplies the function name and routes the XML reply or an error into ApiGetRoutesResult.
	 * Subclasses add their own fields after the currency, both in the saved stream and in the
	 * request map.
	 */
	public static abstract class ApiGetRoutesParamBase extends ApiParam
	{
		/**
		 * Values meant for search_type in the bus and train parameters; their constructors store
		 * whatever int they are given without checking it against these two.
		 */
		public static final int SEARCH_TYPE_NORMAL = 1;
		public static final int SEARCH_TYPE_BUY_OPEN_TICKET = 2;

		private final ApiCurrency currency;

		ApiGetRoutesParamBase(ApiCurrency currency)
		{
			this.currency = currency;
		}

		/**
		 * Restores the currency first, because save writes it before any subclass field and
		 * subclass constructors call this before reading their own fields.
		 */
		ApiGetRoutesParamBase(ApiDataInput d)
		{
			currency = d.readObject(ApiCurrency.CREATOR);
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(currency, flags);
		}

		public ApiCurrency getCurrency()
		{
			return currency;
		}

		/**
		 * Fills p with the currency id, the transport id from getTrans, then the subclass fields,
		 * in that order; it needs no task context. A null currency makes getId throw.
		 */
		public void addParams(Map<String, String> p)
		{
			addParam(p, "currency", currency.getId());
			addParam(p, "trans", getTrans().getId());
			addPostParams(p);
		}

		@Override
		protected String getFuncName()
		{
			return "get_routes";
		}

		/**
		 * Entry point used by the request machinery; it ignores context and task and writes the
		 * same three groups of parameters in the same order as addParams.
		 */
		@Override
		public void addPostParams(ITaskContext context, ITask task, Map<String, String> p)
		{
			addParam(p, "currency", currency.getId());
			addParam(p, "trans", getTrans().getId());
			addPostParams(p);
		}

		/**
		 * The result keeps this parameter object, so code that receives it can tell which search
		 * produced it.
		 */
		@Override
		protected IApiResult createResult(ITaskContext context, Document xmlDoc)
		{
			return new ApiGetRoutesResult(this, xmlDoc);
		}

		@Override
		public IApiResult createErrorResult(ITaskError error)
		{
			return new ApiGetRoutesResult(this, error);
		}

		abstract public Date getDate();
		/**
		 * Does nothing by default; only subclasses that hold a mutable date override it, so on
		 * other parameters the call has no effect.
		 */
		public void setDate(Date date) { }
		abstract public ApiTrans getTrans();
		abstract protected void addPostParams(Map<String, String> p);
		abstract public ApiGetRoutesParamBase cloneWithCurrency(ApiCurrency newCurrency);
		/**
		 * No-op by default; the bus parameter is the one that stores a new interval id.
		 */
		public void setIntervalId(String id){};
	}

	/**
	 * Bus search between two point ids on one date. The change flag is saved, restored and copied
	 * by the clone methods but not put into the request map. searchForAllTransport switches the
	 * transport id sent from BUS to ALL.
	 */
	public static class ApiGetRoutesParamBus extends ApiGetRoutesParamBase implements IApiGetRoutesParamWithSortType
	{
		private final String idFrom;
		private final String idTo;
		private Date date;
		private final ApiEnums.ApiSearchPeriod period;
		private String intervalId;
		private final int searchType;
		private final boolean change;
		private final ApiEnums.ApiSortType sortType;
		private final boolean searchForAllTransport;

		public ApiGetRoutesParamBus(ApiCurrency currency, String idFrom, String idTo, Date date, ApiEnums.ApiSearchPeriod period, String intervalId, int searchType, boolean change, ApiEnums.ApiSortType sortType, boolean searchForAllTransport)
		{
			super(currency);

			this.idFrom = idFrom;
			this.idTo = idTo;
			this.date = date;
			this.period = period;
			this.intervalId = intervalId;
			this.searchType = searchType;
			this.change = change;
			this.sortType = sortType;
			this.searchForAllTransport = searchForAllTransport;
		}

		/**
		 * Reads the fields in the exact order save writes them after the currency. intervalId is
		 * optional in the stream, so it may come back null.
		 */
		ApiGetRoutesParamBus(ApiDataInput d)
		{
			super(d);

			idFrom = d.readString();
			idTo = d.readString();
			date = d.readDate();
			period = d.readObject(ApiEnums.ApiSearchPeriod.CREATOR);
			intervalId = d.readOptString();
			searchType = d.readInt();
			change = d.readBoolean();
			sortType = d.readObject(ApiEnums.ApiSortType.CREATOR);
			searchForAllTransport = d.readBoolean();
		}

		public boolean isSearchForAllTransport()
		{
			return searchForAllTransport;
		}

		/**
		 * This order defines the stream layout read back by the ApiDataInput constructor; a new
		 * field must be appended in both places at the same position.
		 */
		@Override
		public void save(ApiDataOutput d, int flags)
		{
			super.save(d, flags);

			d.write(idFrom);
			d.write(idTo);
			d.write(date);
			d.write(period, flags);
			d.writeOpt(intervalId);
			d.write(searchType);
			d.write(change);
			d.write(sortType, flags);
			d.write(searchForAllTransport);
		}

		public Date getDate() { return date; }
		@Override public void setDate(Date date) { this.date = date; }

		@Override
		public void setIntervalId(String intervalId)
		{
			this.intervalId = intervalId;
		}

		public String getIntervalId() { return intervalId; }

		public ApiEnums.ApiSortType getSortType()
		{
			return sortType;
		}

		/**
		 * With searchForAllTransport set, the "trans" value sent by addParams asks for every
		 * transport kind instead of buses only.
		 */
		public ApiTrans getTrans() {
			if(searchForAllTransport)
				return ApiTrans.ALL;
			return ApiTrans.BUS;

		}

		/**
		 * Writes the bus-specific keys. period and sortType are dereferenced for their ids, so
		 * neither may be null when the request is built.
		 */
		@Override
		public void addPostParams(Map<String, String> p)
		{
			addParam(p, "id_from", idFrom);
			addParam(p, "id_to", idTo);
			addParam(p, "date", date);
			addParam(p, "period", period.getId());
			addParam(p, "interval_id", intervalId);
			addParam(p, "search_type", searchType);
			addParam(p, "sort_type", sortType.getId());
		}

		/**
		 * Copies every field except the currency. The current date and interval id are taken, so
		 * values set earlier through setDate or setIntervalId carry over to the copy.
		 */
		@Override
		public ApiGetRoutesParamBase cloneWithCurrency(ApiCurrency newCurrency)
		{
			return new ApiGetRoutesParamBus(newCurrency, idFrom, idTo, date, period, intervalId, searchType, change, sortType, searchForAllTransport);
		}

		@Override
		public ApiGetRoutesParamBase cloneWithSortType(ApiEnums.ApiSortType newSortType)
		{
			return new ApiGetRoutesParamBus(getCurrency(), idFrom, idTo, date, period, intervalId, searchType, change, newSortType, searchForAllTransport);
		}

		/**
		 * Unlike setIntervalId, this leaves the current object unchanged and returns a new one
		 * carrying the given id.
		 */
		public ApiGetRoutesParamBase cloneWithIntervalId(String intervalId)
		{
			return new ApiGetRoutesParamBus(getCurrency(), idFrom, idTo, date, period, intervalId, searchType, change, sortType, searchForAllTransport);
		}

		/**
		 * searchForAllTransport is not part of this text.
		 */
		@Override
		public String toString()
		{
			return "ApiGetRoutesParamBus{" +
					"idFrom='" + idFrom + '\'' +
					", idTo='" + idTo + '\'' +
					", date=" + date +
					", period=" + period +
					", intervalId='" + intervalId + '\'' +
					", searchType=" + searchType +
					", change=" + change +
					", sortType=" + sortType +
					'}';
		}

		/**
		 * Used by ApiDataInput to rebuild the object from the saved stream; newArray supplies
		 * typed arrays of the given size.
		 */
		public static final ApiCreator<ApiGetRoutesParamBus> CREATOR = new ApiCreator<ApiGetRoutesParamBus>()
		{
			@Override
			public ApiGetRoutesParamBus create(ApiDataInput d) { return new ApiGetRoutesParamBus(d); }

			@Override
			public ApiGetRoutesParamBus[] newArray(int size)
			{
				return new ApiGetRoutesParamBus[size];
			}
		};
	}

	/**
	 * Train search between two station ids. It uses the bus layout without the sort type, change
	 * flag and all-transport switch, and the transport id it sends is always TRAIN.
	 */
	public static class ApiGetRoutesParamTrain extends ApiGetRoutesParamBase
	{
		private final String pointTrainFromId;
		private final String pointTrainToId;
		private Date date;
		private final ApiEnums.ApiSearchPeriod period;
		private final String intervalId;
		private final int searchType;

		public void setDate(Date date) { this.date = date; }
		public Date getDate() { return date; }

		public ApiGetRoutesParamTrain(ApiCurrency currency, String pointTrainFromId, String pointTrainToId, Date date, ApiEnums.ApiSearchPeriod period, String intervalId, int searchType) {
			super(currency);
			this.pointTrainFromId = pointTrainFromId;
			this.pointTrainToId = pointTrainToId;
			this.date = date;
			this.period = period;
			this.intervalId = intervalId;
			this.searchType = searchType;
		}

		/**
		 * intervalId is read with readOptString to match writeOpt in save, so a null id survives
		 * the round trip.
		 */
		ApiGetRoutesParamTrain(ApiDataInput d)
		{
			super(d);

			pointTrainFromId = d.readString();
			pointTrainToId = d.readString();
			date = d.readDate();
			period = d.readObject(ApiEnums.ApiSearchPeriod.CREATOR);
			intervalId = d.readOptString();
			searchType = d.readInt();
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			super.save(d, flags);

			d.write(pointTrainFromId);
			d.write(pointTrainToId);
			d.write(date);
			d.write(period, flags);
			d.writeOpt(intervalId);
			d.write(searchType);
		}

		public ApiTrans getTrans()
		{
			return ApiTrans.TRAIN;
		}

		/**
		 * The station keys differ from the bus ones, while the period, interval_id and search_type
		 * keys are the same.
		 */
		@Override
		protected void addPostParams(Map<String, String> p)
		{
			addParam(p, "point_train_from_id", pointTrainFromId);
			addParam(p, "point_train_to_id", pointTrainToId);
			addParam(p, "date", date);
			addParam(p, "period", period.getId());
			addParam(p, "interval_id", intervalId);
			addParam(p, "search_type", searchType);
		}

		@Override
		public ApiGetRoutesParamBase cloneWithCurrency(ApiCurrency newCurrency)
		{
			return new ApiGetRoutesParamTrain(newCurrency, pointTrainFromId, pointTrainToId, date, period, intervalId, searchType);
		}

		@Override
		public String toString()
		{
			return "ApiGetRoutesParamTrain{" +
					"pointTrainFromId='" + pointTrainFromId + '\'' +
					", pointTrainToId='" + pointTrainToId + '\'' +
					", date=" + date +
					", period=" + period +
					", intervalId='" + intervalId + '\'' +
					", searchType=" + searchType +
					'}';
		}

		public static final ApiCreator<ApiGetRoutesParamTrain> CREATOR = new ApiCreator<ApiGetRoutesParamTrain>()
		{
			@Override
			public ApiGetRoutesParamTrain create(ApiDataInput d) { return new ApiGetRoutesParamTrain(d); }

			@Override
			public ApiGetRoutesParamTrain[] newArray(int size)
			{
				return new ApiGetRoutesParamTrain[size];
			}
		};
	}

	/**
	 * One leg of an air search: departure and arrival IATA ids and a date. ApiGetRoutesParamAir
	 * reads the package-private getters to build indexed request keys. The date is mutable, so
	 * every holder of the same instance sees a change.
	 */
	public static class ApiRouteParamAir extends ApiParcelable
	{
		private final String idIataFrom;
		private final String idIataTo;
		private Date date;

		public ApiRouteParamAir(String idIataFrom, String idIataTo, Date date)
		{
			this.idIataFrom = idIataFrom;
			this.idIataTo = idIataTo;
			this.date = date;
		}

		ApiRouteParamAir(ApiDataInput d)
		{
			idIataFrom = d.readString();
			idIataTo = d.readString();
			date = d.readDate();
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(idIataFrom);
			d.write(idIataTo);
			d.write(date);
		}

		String getIdIataFrom() { return idIataFrom; }
		String getIdIataTo() { return idIataTo; }
		Date getDate() { return date; }
		public void setDate(Date date) { this.date = date; }

		public static final ApiCreator<ApiRouteParamAir> CREATOR = new ApiCreator<ApiRouteParamAir>()
		{
			@Override
			public ApiRouteParamAir create(ApiDataInput d) { return new ApiRouteParamAir(d); }

			@Override
			public ApiRouteParamAir[] newArray(int size)
			{
				return new ApiRouteParamAir[size];
			}
		};
	}

	/**
	 * Passenger counts for an air search, sent under the request keys adt, chd and inf, plus a
	 * business-class flag that adds service_class=B.
	 */
	public static class ApiPassengersAir extends ApiParcelable
	{
		private final int adt;
		private final int chd;
		private final int inf;
		private final boolean isBusinessClass;

		public ApiPassengersAir(int adt, int chd, int inf, boolean isBusinessClass)
		{
			this.adt = adt;
			this.chd = chd;
			this.inf = inf;
			this.isBusinessClass = isBusinessClass;
		}

		ApiPassengersAir(ApiDataInput d)
		{
			adt = d.readInt();
			chd = d.readInt();
			inf = d.readInt();
			isBusinessClass = d.readBoolean();
		}

		public boolean isBusinessClass(){
			return isBusinessClass;
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(adt);
			d.write(chd);
			d.write(inf);
			d.write(isBusinessClass);
		}

		public int getAdt() { return adt; }
		public int getChd() { return chd; }
		public int getInf() { return inf; }

		public static final ApiCreator<ApiPassengersAir> CREATOR = new ApiCreator<ApiPassengersAir>()
		{
			@Override
			public ApiPassengersAir create(ApiDataInput d) { return new ApiPassengersAir(d); }

			@Override
			public ApiPassengersAir[] newArray(int size)
			{
				return new ApiPassengersAir[size];
			}
		};
	}

	/**
	 * Air search with one or more legs. The date accessors treat the first leg's date as the
	 * search date, and setDate moves every leg to the same date.
	 */
	public static class ApiGetRoutesParamAir extends ApiGetRoutesParamBase
	{
		private final ImmutableList<ApiRouteParamAir> routeParams;
		private final ApiPassengersAir passengers;

		/**
		 * Assigns one date to every leg, so a multi-leg search ends up with all legs on the same
		 * day; a null leg list is tolerated.
		 */
		public void setDate(Date date)
		{
			if(routeParams != null)
				for(ApiRouteParamAir p : routeParams)
					p.setDate(date);
		}

		/**
		 * Returns the first leg's date. With no legs or a null list the loop body never runs, and
		 * the current time is returned instead.
		 */
		public Date getDate()
		{
			if(routeParams != null)
				for(ApiRouteParamAir p : routeParams)
					return p.getDate();
			return new Date();
		}

		public ApiGetRoutesParamAir(ApiCurrency currency, ImmutableList<ApiRouteParamAir> routeParams, ApiPassengersAir passengers)
		{
			super(currency);
			this.routeParams = routeParams;
			this.passengers = passengers;
		}

		ApiGetRoutesParamAir(ApiDataInput d)
		{
			super(d);

			routeParams = d.readImmutableList(ApiRouteParamAir.CREATOR);
			passengers = d.readObject(ApiPassengersAir.CREATOR);
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			super.save(d, flags);

			d.write(routeParams, flags);
			d.write(passengers, flags);
		}

		public ApiPassengersAir getPassengers() { return passengers; }

		@Override
		public ApiTrans getTrans()
		{
			return ApiTrans.AIR;
		}

		/**
		 * Legs are sent as indexed keys: two legs give id_iata_from[0], id_iata_to[0], date[0],
		 * id_iata_from[1], id_iata_to[1] and date[1]. The passenger counts always follow, and
		 * service_class is added only for business class. Both routeParams and passengers must be
		 * non-null here.
		 */
		@Override
		protected void addPostParams(Map<String, String> p)
		{
			for(int i = 0; i < routeParams.size(); i++)
			{
				ApiRouteParamAir rp = routeParams.get(i);
				addParam(p, "id_iata_from[" + i + "]", rp.getIdIataFrom());
				addParam(p, "id_iata_to[" + i + "]", rp.getIdIataTo());
				addParam(p, "date[" + i + "]", rp.getDate());
			}

			addParam(p, "adt", passengers.getAdt());
			addParam(p, "chd", passengers.getChd());
			addParam(p, "inf", passengers.getInf());

			if (passengers.isBusinessClass())
				addParam(p, "service_class", "B");

		}

		/**
		 * The copy shares the same leg list and passenger object. Because ApiRouteParamAir is
		 * mutable, setDate on either copy changes the legs seen by both.
		 */
		@Override
		public ApiGetRoutesParamBase cloneWithCurrency(ApiCurrency newCurrency)
		{
			return new ApiGetRoutesParamAir(newCurrency, routeParams, passengers);
		}

		@Override
		public String toString()
		{
			return "ApiGetRoutesParamAir{" +
					"routeParams=" + routeParams +
					", passengers=" + passengers +
					'}';
		}

		public static final ApiCreator<ApiGetRoutesParamAir> CREATOR = new ApiCreator<ApiGetRoutesParamAir>()
		{
			@Override
			public ApiGetRoutesParamAir create(ApiDataInput d) { return new ApiGetRoutesParamAir(d); }

			@Override
			public ApiGetRoutesParamAir[] newArray(int size)
			{
				return new ApiGetRoutesParamAir[size];
			}
		};

	}

    /**
     * Result of a get_routes call: the parsed journeys plus two lists of error strings from the
     * reply. The same three ApiError values are passed to the base in both parsing constructors.
     * isValidResult, decided by the base, controls whether reply items are parsed at all.
     */
    public static class ApiGetRoutesResult extends ApiResult<ApiGetRoutesParamBase>
    {
		private final static String TAG = "ApiGetRoutesResult";
        private final ImmutableList<ApiJourney> journeys;
        private ImmutableList<String> apiGetRoutesErrors;
        private ImmutableList<String> apiGetRoutesDetailedErrors;

		/**
		 * Error path: the journeys and both error lists stay null. Callers must handle null here,
		 * unlike after the other constructors, which give empty lists.
		 */
		ApiGetRoutesResult(ApiGetRoutesParamBase param, ITaskError error)
        {
            super(param, error);
            journeys = null;
			apiGetRoutesErrors = null;
			apiGetRoutesDetailedErrors = null;
        }

		/**
		 * Builds the result from an already-parsed response. The error lists are collected before
		 * the validity check, so they are filled even for an invalid result. A null list from
		 * getErrors or getDetals makes requireNonNull throw; the exception is caught and that list
		 * stays empty.
		 */
		public ApiGetRoutesResult(ApiGetRoutesParamBase param, GetRoutesResponse data)
		{
			super(param, data, ApiError.GET_ROUTES_INTERVAL_NO_FIND, ApiError.GET_ROUTES_DATE, ApiError.GET_ROUTES_INTERVAL_NO_FOUND);

			ImmutableList.Builder<String> apiGetRoutesErrorsBuilder = ImmutableList.builder();
			ImmutableList.Builder<String> apiGetRoutesDetailedErrorsBuilder = ImmutableList.builder();

			try
			{
				for (String err : Objects.requireNonNull(data.getErrors())) {
					apiGetRoutesErrorsBuilder.add(err);
				}
			} catch (Exception ignored)
			{
				ignored.printStackTrace();
			}
			try
			{
				for (String det : Objects.requireNonNull(data.getDetals()))
				{
					apiGetRoutesDetailedErrorsBuilder.add(det);
				}
			} catch (Exception ignored)
			{
				ignored.printStackTrace();
			}

			// An item that fails to convert is logged and dropped, so the journey list can be
			// shorter than the item list; a null item list gives an empty one.
			if(isValidResult())
			{
				ImmutableList<ApiJourney> journeys;
				final ImmutableList.Builder<ApiJourney> builder = ImmutableList.builder();
				if (data.getItemList() != null)
				{
					for (RouteItem elem : data.getItemList())
					{
						try
						{
							builder.add(new ApiJourney(elem));
						} catch (Exception ignored)
						{
							Log.e("okh", "error jorney "+ ignored);
							ignored.printStackTrace();
						}
					}
				}
				journeys = builder.build();

				this.journeys = journeys;
			}
			else
			{
				this.journeys = ImmutableList.<ApiJourney>builder().build();
			}


			apiGetRoutesErrors = apiGetRoutesErrorsBuilder.build();
			apiGetRoutesDetailedErrors = apiGetRoutesDetailedErrorsBuilder.build();
		}

        /**
         * Builds the result from the XML reply. Unlike the response constructor, error and detail
         * strings are gathered only when the result is valid; otherwise all three lists are empty.
         */
        ApiGetRoutesResult(ApiGetRoutesParamBase param, Document xmlDoc)
        {
            super(param, xmlDoc, ApiError.GET_ROUTES_INTERVAL_NO_FIND, ApiError.GET_ROUTES_DATE, ApiError.GET_ROUTES_INTERVAL_NO_FOUND);

            if(isValidResult())
            {
                final ImmutableList.Builder<ApiJourney> builder = ImmutableList.builder();
				ImmutableList.Builder<String> apiGetRoutesErrorsBuilder = ImmutableList.builder();
				ImmutableList.Builder<String> apiGetRoutesDetailedErrorsBuilder = ImmutableList.builder();
                // A failing item is logged and skipped, so the items after it are still parsed.
                for(Element elem : ApiUtils.getChildElems(xmlDoc, "item"))
                {
                    try
                    {
                        builder.add(new ApiJourney(elem));
                    } catch (Exception e)
                    {
						Log.e("Error in Journey", " Num " + (builder.build().size()-1) );
                    }
                }
				// Every child node value of each error element is added. getNodeValue returns null
				// for element children, and ImmutableList.Builder rejects null, so such a child
				// throws; the exception is caught and the remaining nodes of that element are not
				// added.
				for(Element elem : ApiUtils.getChildElems(xmlDoc, "error"))
				{
					NodeList codErr = elem.getChildNodes();
					try
					{
						for(int k = 0; k<codErr.getLength(); k++)
						{
							String errMsg = codErr.item(k).getNodeValue();
							apiGetRoutesErrorsBuilder.add(errMsg);
						}

					} catch (Exception ignored)
					{
						ignored.printStackTrace();
					}
				}
				// Collects the detal elements into the detailed list, with the same per-element
				// catch as for the error elements.
				for(Element elem : ApiUtils.getChildElems(xmlDoc, "detal"))
				{
					NodeList codErrDetailed = elem.getChildNodes();
					try
					{
						for(int k = 0; k<codErrDetailed.getLength(); k++)
						{
							String errDetailedMsg = codErrDetailed.item(k).getNodeValue();
							apiGetRoutesDetailedErrorsBuilder.add(errDetailedMsg);
						}

					} catch (Exception ignored)
					{
						ignored.printStackTrace();
					}
				}
                journeys = builder.build();
				apiGetRoutesErrors = apiGetRoutesErrorsBuilder.build();
				apiGetRoutesDetailedErrors = apiGetRoutesDetailedErrorsBuilder.build();
            }
            else
            {
                journeys = ImmutableList.<ApiJourney>builder().build();
				apiGetRoutesErrors = ImmutableList.<String>builder().build();
				apiGetRoutesDetailedErrors = ImmutableList.<String>builder().build();
            }
        }

		/**
		 * The base reads its state first. Journeys are then read only when the restored base state
		 * is valid; otherwise an empty list is used.
		 */
		ApiGetRoutesResult(ApiDataInput d)
		{
			super(d);

			if(isValidResult())
            {
				journeys = d.readImmutableList(ApiJourney.CREATOR);
            }
            else
            {
                journeys = ImmutableList.<ApiJourney>builder().build();
            }
			// The error lists are not stored, so a restored result always has empty error
			// lists.
			apiGetRoutesErrors = ImmutableList.<String>builder().build();
			apiGetRoutesDetailedErrors = ImmutableList.<String>builder().build();
        }

		public ImmutableList<String> getApiGetRoutesErrors()
		{
			return apiGetRoutesErrors;
		}

		/**
		 * Replaces the list wholesale; a null argument is stored as it is and returned by the
		 * getter.
		 */
		public void setApiGetRoutesErrors(ImmutableList<String> apiGetRoutesErrors)
		{
			this.apiGetRoutesErrors = apiGetRoutesErrors;
		}

		public ImmutableList<String> getApiGetRoutesDetailedErrors()
		{
			return apiGetRoutesDetailedErrors;
		}

		public void setApiGetRoutesDetailedErrors(ImmutableList<String> apiGetRoutesDetailedErrors)
		{
			this.apiGetRoutesDetailedErrors = apiGetRoutesDetailedErrors;
		}

        /**
         * The journey list follows the base state, which is the position the ApiDataInput
         * constructor reads it from.
         */
        @Override
        public void save(ApiDataOutput d, int flags)
        {
            super.save(d, flags);
            d.write(journeys, flags);
        }

        public ImmutableList<ApiJourney> getJourneys() { return journeys; }

        public static final ApiCreator<ApiGetRoutesResult> CREATOR = new ApiCreator<ApiGetRoutesResult>()
        {
            @Override
            public ApiGetRoutesResult create(ApiDataInput d) { return new ApiGetRoutesResult(d); }

            @Override
            public ApiGetRoutesResult[] newArray(int size)
            {
                return new ApiGetRoutesResult[size];
            }
        };
    }

	/**
	 * Plain holder of journeys and error strings, with no link to a request and no saved form. It
	 * decides the error outcome itself through createError instead of through the ApiResult base.
	 */
	public static class ApiGetRoutesResultSimple
	{
		private final ImmutableList<ApiJourney> journeys;
		private final ImmutableList<String> apiGetRoutesErrors;
		private final ImmutableList<String> apiGetRoutesDetailedErrors;


		/**
		 * Error and detail strings are always collected, while journeys are built only when
		 * createError returns an OK error. A reply whose single error matches ERROR_NO_SEAT's
		 * identifier therefore yields no journeys but still exposes that string.
		 */
		public ApiGetRoutesResultSimple(GetRoutesResponse data)
		{
			ITaskError err = createError(data, ApiError.GET_ROUTES_INTERVAL_NO_FIND, ApiError.GET_ROUTES_DATE, ApiError.GET_ROUTES_INTERVAL_NO_FOUND);
			ImmutableList.Builder<String> apiGetRoutesErrorsBuilder = ImmutableList.builder();
			ImmutableList.Builder<String> apiGetRoutesDetailedErrorsBuilder = ImmutableList.builder();
			try
			{
				for (String err2 : Objects.requireNonNull(data.getErrors())) {
					apiGetRoutesErrorsBuilder.add(err2);
				}
			} catch (Exception ignored)
			{
				ignored.printStackTrace();
			}
			try
			{
				for (String det : Objects.requireNonNull(data.getDetals()))
				{
					apiGetRoutesDetailedErrorsBuilder.add(det);
				}
			} catch (Exception ignored)
			{
				ignored.printStackTrace();
			}

			if (err.isOk())
			{
				ImmutableList<ApiJourney> journeys;
				final ImmutableList.Builder<ApiJourney> builder = ImmutableList.builder();
				if (data.getItemList() != null)
				{
					for (RouteItem elem : data.getItemList())
					{
						try
						{
							builder.add(new ApiJourney(elem));
						} catch (Exception ignored)
						{
							Log.e("okh", "error jorney simple " + ignored);
							ignored.printStackTrace();
						}
					}
				}
				journeys = builder.build();
				this.journeys = journeys;
			}
			else
			{
				this.journeys = ImmutableList.<ApiJourney>builder().build();
			}
			apiGetRoutesErrors = apiGetRoutesErrorsBuilder.build();
			apiGetRoutesDetailedErrors = apiGetRoutesDetailedErrorsBuilder.build();
		}

		/**
		 * Wraps raw items that carry no error information; both error lists are empty, and a null
		 * list gives no journeys.
		 */
		public ApiGetRoutesResultSimple(List<RouteItem> data)
		{
			ImmutableList.Builder<String> builderEr = ImmutableList.builder();
			ImmutableList.Builder<String> builderDetailedErr = ImmutableList.builder();
			this.apiGetRoutesErrors = builderEr.build();
			this.apiGetRoutesDetailedErrors = builderDetailedErr.build();

			final ImmutableList.Builder<ApiJourney> builder = ImmutableList.builder();
			if (data != null)
			{
				for (RouteItem elem : data)
				{
					try
					{
						builder.add(new ApiJourney(elem));
					} catch (Exception ignored)
					{
						Log.e("okh", "error jorney simple " + ignored);
						ignored.printStackTrace();
					}
				}
			}
			journeys = builder.build();
		}

		public ImmutableList<ApiJourney> getJourneys()
		{
			return journeys;
		}

		public ImmutableList<String> getApiGetRoutesErrors()
		{
			return apiGetRoutesErrors;
		}

		public ImmutableList<String> getApiGetRoutesDetailedErrors()
		{
			return apiGetRoutesDetailedErrors;
		}

		/**
		 * Maps the reply's error strings to an ITaskError. Any string equal to ERROR_NO_SEAT's
		 * identifier returns that error at once. With exactly one error, ERROR_DEALER_NOT_ACTIVE
		 * is checked next, then possibleErrors in order, and a single error matching none of them
		 * also gives ERROR_NO_SEAT. A null or empty list, or two or more errors without the
		 * no-seat identifier, give ERR_OK.
		 */
		private static ITaskError createError(GetRoutesResponse resp, ApiError... possibleErrors)
		{
			if(resp.getErrors() != null)
			{
				for(String er : resp.getErrors())
				{
					Log.d("okh", "create er " + er);
					if (Objects.equals(er, ApiError.ERROR_NO_SEAT.getWsIdent()))
					{
						return ApiError.ERROR_NO_SEAT;
					}
				}
				if(resp.getErrors().size() == 1)
				{
					String name = resp.getErrors().get(0);

					Log.d("ITaskError", name);
					if(Objects.equals(name, ApiError.ERROR_DEALER_NOT_ACTIVE.getWsIdent())) {

						// Called only for this error and before returning it; its return value is
						// not used.
						GlobalContext.get().getAuthQuestOfMainActivity();

						return ApiError.ERROR_DEALER_NOT_ACTIVE;
					}
					for (ApiError err : possibleErrors)
					{
						if (err.getWsIdent().equals(name))
							return err;
						else if(err.getWsIdent().equals(ApiError.ERROR_NO_SEAT.getWsIdent()))
							return ApiError.ERROR_NO_SEAT;
					}

					return ApiError.ERROR_NO_SEAT;
				}
			}
			return BaseError.ERR_OK;
		}
	}

    /**
     * One search result: an ordered list of routes and their total price. A plain item gives a
     * single route whose price is the total. An item with inner items gives one route per inner
     * item, each created with the base date of the route before it.
     */
    public static class ApiJourney extends ApiParcelable implements Serializable
    {
        private final ImmutableList<IApiRoute> routes;
        private final ApiPrice totalPrice;
        private RouteItem src;
        /**
         * src keeps the reply item for getSrc. The XML, list and stream constructors leave it
         * null.
         */
        ApiJourney(RouteItem elemitem)
        {
            this.src = elemitem;
            // getInnerRoutes must return a non-null list, since isEmpty is called on it directly.
            List<RouteItem> elem = elemitem.getInnerRoutes();
            if(elem.isEmpty())
            {
                this.routes = ImmutableList.of(createRoute(null, elemitem));
                this.totalPrice = this.routes.get(0).getPrice();
            }
            else
            {
                final ImmutableList.Builder<IApiRoute> builder = ImmutableList.builder();
                DateTime lastDate = null;
                int totalPriceE3 = 0;
                String totalCurrency = null;
                // Totals are summed in thousandths using the first route's currency. For example,
                // routes priced 120000 and 80500 give a total of 200500, which is 200.5 units.
                // Once a price is invalid, totalCurrency becomes empty, every later route takes
                // the else branch, and the final total is ApiPrice.INVALID.
                for(RouteItem e : elem)
                {
                    final IApiRoute r = createRoute(lastDate, e);
                    if(totalCurrency == null)
                        totalCurrency = r.getPrice().getCurrency();

                    if(!TextUtils.isEmpty(totalCurrency) && r.getPrice().isValid())
                        totalPriceE3 += r.getPrice().getPriceE3();
                    else
                        totalCurrency = "";
                    builder.add(r);
                    // The next route is created with the base date of this route's first
                    // direction, so its stop times can be shown relative to the earlier leg. A
                    // route with no directions makes get(0) throw, which the result constructors
                    // catch per item.
                    lastDate = r.getDirs().get(0).getBaseDate();
					Log.e("okh", "create route " + e.getRouteName() +", "+ builder.build().size());
                }
                this.routes = builder.build();
                // The sum is an int of thousandths, so totals above about 2147483 units overflow.
                // A zero sum also gives INVALID.
                this.totalPrice = !TextUtils.isEmpty(totalCurrency) && totalPriceE3 > 0 ? new ApiPrice(totalPriceE3, totalCurrency) : ApiPrice.INVALID;
            }
        }

        /**
         * XML counterpart of the RouteItem constructor, with the same summing and date chaining.
         * Nested item children take the place of inner routes, and src stays null.
         */
        ApiJourney(Element elem)
        {
            List<Element> elems = ApiUtils.getChildElems(elem, "item");
            if(elems.isEmpty())
            {
                this.routes = ImmutableList.of(createRoute(null, elem));
                this.totalPrice = this.routes.get(0).getPrice();
            }
            else
            {
                final ImmutableList.Builder<IApiRoute> builder = ImmutableList.builder();
                DateTime lastDate = null;
                int totalPriceE3 = 0;
                String totalCurrency = null;
                for(Element e : elems)
                {
                    final IApiRoute r = createRoute(lastDate, e);
                    if(totalCurrency == null)
                        totalCurrency = r.getPrice().getCurrency();

                    if(!TextUtils.isEmpty(totalCurrency) && r.getPrice().isValid())
                        totalPriceE3 += r.getPrice().getPriceE3();
                    else
                        totalCurrency = "";
                    builder.add(r);
                    lastDate = r.getDirs().get(0).getBaseDate();
                }
                this.routes = builder.build();
                this.totalPrice = !TextUtils.isEmpty(totalCurrency) && totalPriceE3 > 0 ? new ApiPrice(totalPriceE3, totalCurrency) : ApiPrice.INVALID;
            }
        }

        public ApiJourney(ImmutableList<IApiRoute> routes, ApiPrice totalPrice) {
            this.routes = routes;
            this.totalPrice = totalPrice;
        }

        public RouteItem getSrc(){
            return src;
        }

        /**
         * Picks the route class from the item's transport id, and BUS_TRAIN items become bus
         * trips. Any other kind throws NotImplementedException, which the result constructors
         * catch, dropping that journey.
         */
        private static IApiRoute createRoute(DateTime baseDate, RouteItem elem)
        {
            ApiTrans trans = ApiTrans.getItemByIdOrDefault(elem.getTrans());
            switch(trans)
            {
                case BUS:
                case BUS_TRAIN:
                    return new ApiTripBases.ApiTripBus(baseDate, elem);
                case TRAIN:
                    return new ApiTripBases.ApiTripTrain(baseDate, elem);
                case FERRY:
                    return new ApiTripBases.ApiTripFerry(baseDate, elem);
                case AIR:
                    return new ApiRouteAir(elem);
                default:
                    throw new NotImplementedException();
            }
        }

        /**
         * Unlike the RouteItem version, BUS_TRAIN has no case here, so it reaches the default
         * branch and throws.
         */
        private static IApiRoute createRoute(DateTime baseDate, Element elem)
        {
            ApiTrans trans = ApiTrans.getItemByIdOrDefault(ApiUtils.getString(elem, "trans"));
            switch(trans)
            {
                case BUS:
                    return new ApiTripBases.ApiTripBus(baseDate, elem);
                case TRAIN:
                    return new ApiTripBases.ApiTripTrain(baseDate, elem);
                case FERRY:
                    return new ApiTripBases.ApiTripFerry(baseDate, elem);
                case AIR:
                    return new ApiRouteAir(elem);
                default:
                    throw new NotImplementedException();
            }
        }

        /**
         * Routes are read with their class names because the list mixes route implementations;
         * save uses writeWithNames for the same reason.
         */
        ApiJourney(ApiDataInput d)
        {
            this.routes = d.readImmutableListWithNames();
            this.totalPrice = d.readObject(ApiPrice.CREATOR);
        }

        @Override
        public void save(ApiDataOutput d, int flags)
        {
            d.writeWithNames(routes, flags);
            d.write(totalPrice, flags);
        }

        public ImmutableList<IApiRoute> getRoutes() { return routes; }

        /**
         * Both end accessors assume at least one route. The parsing constructors always produce
         * one, but a list passed to the public constructor may be empty, and then get throws.
         */
        public IApiRoute getLastRoute()
        {
            return routes.get(routes.size() - 1);
        }

        public IApiRoute getFirstRoute()
        {
            return routes.get(0);
        }

        public ApiPrice getTotalPrice()
        {
            return totalPrice;
        }

        public static final ApiCreator<ApiJourney> CREATOR = new ApiCreator<ApiJourney>()
        {
            @Override
            public ApiJourney create(ApiDataInput d)
            {
                return new ApiJourney(d);
            }

            @Override
            public ApiJourney[] newArray(int size)
            {
                return new ApiJourney[size];
            }
        };
    }

	/**
	 * Common view of a route of any transport kind: booking requirements, prices, sale tags,
	 * discounts and the directions it consists of.
	 */
	public interface IApiRoute extends IApiParcelable
	{
		public String getIntervalId();
		public String getRouteId();
		public String getPointIdFrom();
		public String getPointIdTo();
		public boolean getBuy();
		public boolean getReserve();
		public boolean getNeedBirth();
		public boolean getNeedDoc();
		public boolean isNeedMiddleName();
		public String getCarrierGlobalId();
		public boolean getNeedVisa();
		public ApiPrice getPrice();
		public ApiPrice getPriceTax();
		public List<? extends IApiRouteDir> getDirs();
		public void setDiscounts(ImmutableList<ApiGetDiscount.ApiDiscountInfo> discounts);
		public void setDiscountsBySeat(ImmutableList<Pair<String, ImmutableList<ApiDiscountInfo>>> discountsBySeat);
		public void setLuggage(ImmutableList<ApiGetDiscount.ApiLuggageInfo> luggage);
		public ImmutableList<ApiDiscountInfo> getDiscountsInfo();
		public ImmutableList<ApiLuggageInfo> getLuggageInfo();
		public ImmutableList<ApiDiscountInfo> getDiscountsBySeatInfo(String seat);
		public ApiTrans getTrans();
		public boolean canGetDiscount();
		public boolean canGetFreeSeats();
		public boolean getNeedCitizenship();
		public boolean getNeedDocExpireDate();
		public boolean getNeedGender();
		public boolean canOnboard();
		public boolean getIsDiscount();
		public boolean getIsMobile();
		public boolean getisRecommend();
		public boolean getIsPromocode();
		public int getCountryFrom();
		public int getCountryTo();
		public boolean noCyrillic();
		public String getTitle();
		public boolean hasUnknownChange();
		/**
		 * возращает false для Авиа
		 * */
		public boolean isTrip();

		public String getCarrierName();

	}

	/**
	 * One direction of a route: the start date it is shown against, its duration and the trips it
	 * is made of.
	 */
	public interface IApiRouteDir extends IApiParcelable
	{
		public DateTime getBaseDate();
		public Duration getDuration();
		public List<? extends ApiTrips.IApiTrip> getTrips();
		public boolean isOpenDate();
		public String getDayOpen();
	}

	/**
	 * One-way price from a station. It is built from a reply item with a currency supplied by the
	 * caller, and the price string is converted to thousandths for ApiPrice.
	 */
	public static class StationPriceItem extends ApiParcelable
	{
		private final String stationId;
		private final ApiPrice priceOneWay;

		public StationPriceItem(PriceItemResponse item, String currency)
		{
			this.stationId = item.getStationId();
			this.priceOneWay = new ApiPrice(ApiUtils.getIntE3(item.getPriceOneWay()), currency);
		}

		StationPriceItem(ApiDataInput d)
		{
			this.stationId = d.readString();
			this.priceOneWay = d.readObject(ApiPrice.CREATOR);
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(stationId);
			d.write(priceOneWay, flags);
		}

		public String getStationId() { return stationId; }
		public ApiPrice getPriceOneWay() { return priceOneWay; }

		public static final ApiCreator<StationPriceItem> CREATOR = new ApiCreator<StationPriceItem>()
		{
			@Override
			public StationPriceItem create(ApiDataInput d) { return new StationPriceItem(d); }

			@Override
			public StationPriceItem[] newArray(int size)
			{
				return new StationPriceItem[size];
			}
		};
	}

	public static class StationItem extends ApiParcelable
	{
		private final DateTime time;
		private final String stationId;
		private final String stationName;
		private final String pointId;
		private final String pointName;
		private final LocPoint point;
		private final ImmutableList<StationPriceItem> prices;

		/**
		 * The time is parsed by ApiUtils.getTime, and each price item gets the caller's currency.
		 * A null price list gives an empty prices list.
		 */
		public StationItem(StationItemResponse item, String currency)
		{
			Log.d("okh", "creatin StationItem");
			this.time = ApiUtils.getTime(item.getTime());
			Log.d("okh", "creatin StationItem time");
			this.stationId = item.getStationId();
			this.stationName = item.getStationName();
			this.pointId = item.getPointId();
			this.pointName = item.getPointName();
			this.point = ApiUtils.getLocPoint(item.getLat(), item.getLon());
			Log.d("okh", "creatin StationItem point");
			final ImmutableList.Builder<StationPriceItem> builder = ImmutableList.builder();
			if(item.getPrice() != null)
			{
				for(PriceItemResponse p : item.getPrice())
					builder.add(new StationPriceItem(p, currency));
			}
			this.prices = builder.build();
			Log.d("okh", "creatin StationItem prices");
		}

		StationItem(ApiDataInput d)
		{
			this.time = d.readDateTime();
			this.stationId = d.readString();
			this.stationName = d.readString();
			this.pointId = d.readString();
			this.pointName = d.readString();
			this.point = d.readObject(LocPoint.CREATOR);
			this.prices = d.readImmutableList(StationPriceItem.CREATOR);
		}

		/**
		 * Copies the moment, names and position from a bus stop. stationId is set to an empty
		 * string rather than taken from the stop, and no prices are attached.
		 */
		public StationItem(ApiRouteStopBus stop)
		{
			this.time = stop.getDateTime();
			this.stationId = "";
			this.stationName = stop.station;
			this.pointId = stop.id.getPointId();
			this.pointName = stop.point;
			this.point = stop.getLocPoint();
			this.prices = ImmutableList.of();
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(time);
			d.write(stationId);
			d.write(stationName);
			d.write(pointId);
			d.write(pointName);
			d.write(point, flags);
			d.write(prices, flags);
		}

		public DateTime getTime() { return time; }
		public String getStationId() { return stationId; }
		public String getStationName() { return stationName; }
		public String getPointId() { return pointId; }
		public String getPointName() { return pointName; }
		public LocPoint getPoint() { return point; }
		public ImmutableList<StationPriceItem> getPrices() { return prices; }

		public static final ApiCreator<StationItem> CREATOR = new ApiCreator<StationItem>()
		{
			@Override
			public StationItem create(ApiDataInput d) { return new StationItem(d); }

			@Override
			public StationItem[] newArray(int size)
			{
				return new StationItem[size];
			}
		};
	}

	/**
	 * A single segment of a trip with changes, built from XML, from an order response item or from
	 * the stream. The order constructor is the one that fills changeDuration; the XML path sets it
	 * to 0.
	 */
	public static class ChangeRoute extends ApiParcelable
	{
		private final DateTime dateFrom;
		private final DateTime dateTo;
		private final String trans;
		private final String transType;
		private final String carrier;
		private final String pointFrom;
		private final String stationFrom;
		private final LocPoint fromPoint;
		private final String pointTo;
		private final String stationTo;
		private final String changeType;
		private final String changeStations;
		private final long changeDuration;
		private final LocPoint toPoint;
		private final ImmutableList<String> freeSeats;

		ChangeRoute(Element elem)
		{
			this.changeDuration = 0L;
			this.dateFrom = ApiUtils.getDateTime(elem, "date_from", "time_from");
			this.dateTo = ApiUtils.getDateTime(elem, "date_to", "time_to");
			this.trans = ApiUtils.getString(elem, "trans");
			this.transType = ApiUtils.getString(elem, "trans_type");
			this.carrier = ApiUtils.getString(elem, "carrier");
			this.pointFrom = ApiUtils.getString(elem, "point_from");
			this.stationFrom = ApiUtils.getString(elem, "station_from");
			this.fromPoint = ApiUtils.getLocPoint(elem, "station_from_lat", "station_from_lon");
			this.pointTo = ApiUtils.getString(elem, "point_to");
			this.stationTo = ApiUtils.getString(elem, "station_to");
			this.changeType = ApiUtils.getString(elem, "change_typ");
			this.changeStations = ApiUtils.getString(elem, "change_stations");
			this.toPoint = ApiUtils.getLocPoint(elem, "station_to_lat", "station_to_lon");
			final ImmutableList.Builder<String> builder = ImmutableList.builder();
			// Collects the free_seats/item texts in order; when the list is absent the result is
			// empty.
			for(Element e : ApiUtils.getChildElems(elem, "free_seats", "item"))
				builder.add(ApiUtils.getString(e));
			this.freeSeats = builder.build();
			Log.d("ORDER_KNOW", "free seats ChangeRoute 1 " + freeSeats.size());
		}

		ChangeRoute(OrderChangeRoute item)
		{
			this.dateFrom = ApiUtils.getDateTime(false, item.getDateFrom(), item.getTimeFrom());
			this.dateTo = ApiUtils.getDateTime(false, item.getDateTo(), item.getTimeTo());
			this.trans = item.getTrans();
			this.transType = item.getTransType();
			this.carrier = item.getCarrier();
			this.pointFrom = item.getPointFrom();
			this.stationFrom = item.getStationFrom();
			this.fromPoint = ApiUtils.getLocPoint(item.getStationFromLat(), item.getStationFromLon());
			this.pointTo = item.getPointTo();
			this.stationTo = item.getStationTo();
			this.changeType = item.getChangeType();
			this.changeStations = item.getChangeStations();
			// A missing transfer time gives 0 rather than a failure.
			this.changeDuration = item.getTransferTime() != null ? item.getTransferTime().getDurationNew() : 0L;
			this.toPoint = ApiUtils.getLocPoint(item.getStationToLat(), item.getStationToLon());
			final ImmutableList.Builder<String> builder = ImmutableList.builder();
			if(item.getFreeSeats() != null)
			{
				for(String s : item.getFreeSeats())
					builder.add(s);
			}
			this.freeSeats = builder.build();
			Log.d("ORDER_KNOW", "free seats ChangeRoute 2 " + freeSeats.size());
		}

		/**
		 * changeDuration is read first because save writes it first; the other fields follow in
		 * the same order as in save.
		 */
		ChangeRoute(ApiDataInput d)
		{
			this.changeDuration = d.readLong();
			this.dateFrom = d.readDateTime();
			this.dateTo = d.readDateTime();
			this.trans = d.readString();
			this.transType = d.readString();
			this.carrier = d.readString();
			this.pointFrom = d.readString();
			this.stationFrom = d.readString();
			this.fromPoint = d.readObject(LocPoint.CREATOR);
			this.pointTo = d.readString();
			this.stationTo = d.readString();
			this.changeType = d.readString();
			this.changeStations = d.readString();
			this.toPoint = d.readObject(LocPoint.CREATOR);
			this.freeSeats = d.readStrings();
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(changeDuration);
			d.write(dateFrom);
			d.write(dateTo);
			d.write(trans);
			d.write(transType);
			d.write(carrier);
			d.write(pointFrom);
			d.write(stationFrom);
			d.write(fromPoint, flags);
			d.write(pointTo);
			d.write(stationTo);
			d.write(changeType);
			d.write(changeStations);
			d.write(toPoint, flags);
			d.writeStrings(freeSeats);
		}

		public DateTime getDateFrom() { return dateFrom; }
		public DateTime getDateTo() { return dateTo; }
		public String getPointFrom() { return pointFrom; }
		public String getStationFrom() { return stationFrom; }
		public String getPointTo() { return pointTo; }
		public String getStationTo() { return stationTo; }
		public String getTrans() { return trans; }
		public String getTransType() { return transType; }
		public String getCarrier() { return carrier; }
		public LocPoint getFromPoint() { return fromPoint; }
		public LocPoint getToPoint() { return toPoint; }
		public ImmutableList<String> getFreeSeats() { return freeSeats; }

		/**
		 * Null becomes an empty string, so callers can compare and display the value without
		 * checks; getChangeType does the same.
		 */
		public String getChangeStations()
		{
			return changeStations != null ? changeStations : "";
		}

		public String getChangeType()
		{
			return changeType != null ? changeType : "";
		}

		public long getChangeDuration() { return changeDuration; }

		public static final ApiCreator<ChangeRoute> CREATOR = new ApiCreator<ChangeRoute>()
		{
			@Override
			public ChangeRoute create(ApiDataInput d) { return new ChangeRoute(d); }

			@Override
			public ChangeRoute[] newArray(int size)
			{
				return new ChangeRoute[size];
			}
		};
	}

	/**
	 * Shared state of a stop: the moment, the base date it is shown against and the position.
	 * Spanned texts are built lazily and cached. Subclasses call setupSpannedTexts at the end of
	 * each constructor, after their name fields are set, because getNameSpanned reads
	 * getNamePrimary and getNameSecondary.
	 */
	public static abstract class ApiRouteStopBase extends ApiParcelable implements ApiTrips.IApiTripStop
	{
		public static final DateTime MIN_VALID_DATE = new DateTime(1975, 1, 1, 0, 0);

		private final DateTime baseDate;
		private final DateTime dateTime;
		private final LocPoint locPoint;
		private final boolean isOpenDate;
		private CharSequence nameSpanned;
		private CharSequence timeSpannedSinceBaseDate;
		private CharSequence timeSpannedNoDate;

		ApiRouteStopBase(DateTime optBaseDate, Element elem, String dateKey, String timeKey, String optLatKey, String optLonKey)
		{
			// Reads the moment from the given date and time keys of elem and delegates to the
			// constructor that takes a DateTime.
			this(optBaseDate, elem, ApiUtils.getDateTime(elem, dateKey, timeKey, true), optLatKey, optLonKey);
		}

		ApiRouteStopBase(DateTime optBaseDate, Element elem, DateTime dateTime, String optLatKey, String optLonKey)
		{
			this.dateTime = dateTime;
			// An empty latitude key skips reading coordinates and stores LocPoint.INVALID; train
			// stops pass empty keys.
			this.locPoint = TextUtils.isEmpty(optLatKey) ? LocPoint.INVALID : ApiUtils.getLocPoint(elem, optLatKey, optLonKey);
			// Without a base date, the stop's own moment becomes the base date.
			this.baseDate = optBaseDate == null ? dateTime.toDateTime() : optBaseDate;
			this.isOpenDate = checkIsOpenDate(dateTime);
		}

		// Here optLatKey and optLonKey hold the coordinate values themselves
		ApiRouteStopBase(DateTime optBaseDate, DateTime dateTime, String optLatKey, String optLonKey)
		{
			this.dateTime = dateTime;
			// Train stops pass "" and get LocPoint.INVALID. Otherwise both strings must parse as
			// doubles, or NumberFormatException escapes the constructor; a null longitude with a
			// non-empty latitude throws as well.
			this.locPoint = TextUtils.isEmpty(optLatKey) ? LocPoint.INVALID : new LocPoint(Double.parseDouble(optLatKey), Double.parseDouble(optLonKey));
			this.baseDate = optBaseDate == null ? dateTime.toDateTime() : optBaseDate;
			this.isOpenDate = checkIsOpenDate(dateTime);
		}

		/**
		 * The stream holds only baseDate, dateTime and locPoint. The open-date flag is recomputed,
		 * and the text caches start empty.
		 */
		ApiRouteStopBase(ApiDataInput d)
		{
			this.baseDate = d.readDateTime();
			this.dateTime = d.readDateTime();
			this.locPoint = d.readObject(LocPoint.CREATOR);
			this.isOpenDate = checkIsOpenDate(dateTime);
		}

		/**
		 * Takes a ready position, so no coordinate parsing happens here.
		 */
		ApiRouteStopBase(DateTime optBaseDate, DateTime dateTime, LocPoint locPoint)
		{
			this.baseDate = optBaseDate == null ? dateTime.toDateTime() : optBaseDate;
			this.dateTime = dateTime;
			this.locPoint = locPoint;
			this.isOpenDate = checkIsOpenDate(dateTime);
		}

		/**
		 * A moment earlier than ApiUtils.MIN_VALID_TICKET_DATE is treated as an open date.
		 */
		private static boolean checkIsOpenDate(DateTime dateTime)
		{
			return dateTime.isBefore(ApiUtils.MIN_VALID_TICKET_DATE);
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(baseDate);
			d.write(dateTime);
			d.write(locPoint, flags);
		}

		@Override
		public DateTime getBaseDate() { return baseDate; }

		@Override
		public DateTime getDateTime() { return dateTime; }

		@Override
		public LocPoint getLocPoint() { return locPoint; }

		@Override
		public CharSequence getNameSpanned()
		{
			if(nameSpanned == null)
				nameSpanned = ApiTrips.ApiTripStop.getNameSpanned(getNamePrimary(), getNameSecondary());
			return nameSpanned;
		}

		@Override
		public CharSequence getTimeSpannedSinceBaseDate()
		{
			if(timeSpannedSinceBaseDate == null)
				timeSpannedSinceBaseDate = ApiTrips.ApiTripStop.getTimeSpannedSinceBaseDate(dateTime, baseDate);
			return timeSpannedSinceBaseDate;
		}

		@Override
		public CharSequence getTimeSpannedNoDate()
		{
			if(timeSpannedNoDate == null)
				timeSpannedNoDate = ApiTrips.ApiTripStop.getTimeSpannedNoDate(dateTime);
			return timeSpannedNoDate;
		}

		/**
		 * Reuses the cached text when the requested base equals the stored one; any other base is
		 * computed on each call and not cached.
		 */
		@Override
		public CharSequence getTimeSpanned(DateTime optBaseDate)
		{
			if(optBaseDate == null)
				return getTimeSpannedNoDate();
			if(optBaseDate.equals(baseDate))
				return getTimeSpannedSinceBaseDate();
			return ApiTrips.ApiTripStop.getTimeSpannedSinceBaseDate(dateTime, optBaseDate);
		}

		@Override
		public boolean getIsOpenDate()
		{
			return dateTime.isBefore(ApiUtils.MIN_VALID_TICKET_DATE);
		}

		// Builds and caches the spanned texts up front
		void setupSpannedTexts()
		{
			getNameSpanned();
			getTimeSpannedSinceBaseDate();
			getTimeSpannedNoDate();
		}
	}

	/**
	 * Bus stop with a point id, point name, station name and station id; the primary name is the
	 * point and the secondary name is the station.
	 */
	public static class ApiRouteStopBus extends ApiRouteStopBase
	{
		private final ApiPlaces.ApiBusStopId id;
		private final String point;
		private final String station;
		private final String stationId;

		ApiRouteStopBus(DateTime optBaseDate, Element elem, String dateKey, String timeKey, String latKey, String lonKey, String pointIdKey, String pointKey, String stationKey, String stationIdKey)
		{
			super(optBaseDate, elem, dateKey, timeKey, latKey, lonKey);
			this.id = new ApiPlaces.ApiBusStopId(ApiUtils.getString(elem, pointIdKey));
			this.point = ApiUtils.getString(elem, pointKey);
			this.station = ApiUtils.getString(elem, stationKey);
			this.stationId = ApiUtils.getString(elem, stationIdKey);
			setupSpannedTexts();
		}

		ApiRouteStopBus(DateTime optBaseDate, ApiPlaces.ApiBusStopId id, String point, String station, String stationId, DateTime dateTime, LocPoint locPoint)
		{
			super(optBaseDate, dateTime, locPoint);
			this.id = id;
			this.point = point;
			this.station = station;
			this.stationId = stationId;
			setupSpannedTexts();
		}

		ApiRouteStopBus(ApiDataInput d)
		{
			super(d);
			this.id = d.readObject(ApiPlaces.ApiBusStopId.CREATOR);
			this.point = d.readString();
			this.station = d.readString();
			this.stationId = d.readString();
			setupSpannedTexts();
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			super.save(d, flags);
			d.write(id, flags);
			d.write(point);
			d.write(station);
			d.write(stationId);
		}

		@Override
		public ApiPlaces.ApiBusStopId getId() { return id; }

		public String getPoint() { return point; }

		/**
		 * Falls back to the station name when no station id was given.
		 */
		public String getStationId()
		{
			return stationId != null ? stationId : station;
		}

		public String getStation() { return station; }

		@Override
		public String getNamePrimary() { return point; }

		@Override
		public String getNameSecondary() { return station; }

		public static final ApiCreator<ApiRouteStopBus> CREATOR = new ApiCreator<ApiRouteStopBus>()
		{
			@Override
			public ApiRouteStopBus create(ApiDataInput d) { return new ApiRouteStopBus(d); }

			@Override
			public ApiRouteStopBus[] newArray(int size)
			{
				return new ApiRouteStopBus[size];
			}
		};
	}

	/**
	 * Train stop without coordinates; its secondary name is always empty.
	 */
	public static class ApiRouteStopTrain extends ApiRouteStopBase
	{
		private final ApiPlaces.ApiTrainStationId id;
		private final String point;

		ApiRouteStopTrain(DateTime optBaseDate, DateTime date, ApiPlaces.ApiTrainStationId pointTrainId, String point)
		{
			// The empty strings make the base store LocPoint.INVALID without parsing.
			super(optBaseDate, date, "", "");
			this.id = pointTrainId;
			this.point = point;
			setupSpannedTexts();
		}

		ApiRouteStopTrain(DateTime optBaseDate, Element elem, String dateKey, String timeKey, String pointTrainIdKey, String pointKey)
		{
			super(optBaseDate, elem, dateKey, timeKey, "", "");
			this.id = new ApiPlaces.ApiTrainStationId(ApiUtils.getString(elem, pointTrainIdKey));
			this.point = ApiUtils.getString(elem, pointKey);
			setupSpannedTexts();
		}

		ApiRouteStopTrain(ApiDataInput d)
		{
			super(d);
			this.id = d.readObject(ApiPlaces.ApiTrainStationId.CREATOR);
			this.point = d.readString();
			setupSpannedTexts();
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			super.save(d, flags);
			d.write(id, flags);
			d.write(point);
		}

		@Override
		public ApiPlaces.ApiTrainStationId getId() { return id; }

		public String getPoint() { return point; }

		@Override
		public String getNamePrimary() { return point; }

		@Override
		public String getNameSecondary() { return ""; }

		public static final ApiCreator<ApiRouteStopTrain> CREATOR = new ApiCreator<ApiRouteStopTrain>()
		{
			@Override
			public ApiRouteStopTrain create(ApiDataInput d) { return new ApiRouteStopTrain(d); }

			@Override
			public ApiRouteStopTrain[] newArray(int size)
			{
				return new ApiRouteStopTrain[size];
			}
		};
	}

	/**
	 * Airport stop built from a flight segment, an order change route, XML or the stream. A
	 * boolean or a key prefix picks the departure or the arrival fields.
	 */
	public static class ApiRouteStopAir extends ApiRouteStopBase
	{
		private final ApiPlaces.ApiAirportId id;
		private final String cityName;
		private final String airportName;
		private final String countryName;
		private final String country;
		private final String terminal;
		private final String iataCode;

		/**
		 * from selects the departure side, otherwise the arrival side. The latitude and longitude
		 * strings go to the base, which parses them when the latitude is non-empty.
		 */
		ApiRouteStopAir(DateTime optBaseDate, Segment elem, boolean from)
		{
			super(optBaseDate, ApiUtils.getDateTimeAir(from ? elem.getDepartureTime() : elem.getArrivalTime()),
					from ? elem.getDepartureLat() : elem.getArrivalLat(),
					from ? elem.getDepartureLon() : elem.getArrivalLon());
			if(from)
			{
				this.id = new ApiPlaces.ApiAirportId(elem.getDepartureAirport());
				this.cityName = elem.getDepartureCityName();
				this.airportName = elem.getDepartureAirportName();
				this.countryName = elem.getDepartureCountryName();
				this.country = elem.getDepartureCountry();
				this.terminal = elem.getDepartureTerminal();
				this.iataCode = elem.getDepartureCity();
			}
			else
			{
				this.id = new ApiPlaces.ApiAirportId(elem.getArrivalAirport());
				this.cityName = elem.getArrivalCityName();
				this.airportName = elem.getArrivalAirportName();
				this.countryName = elem.getArrivalCountryName();
				this.country = elem.getArrivalCountry();
				this.terminal = elem.getArrivalTerminal();
				this.iataCode = elem.getArrivalCity();
			}
			setupSpannedTexts();
		}

		/**
		 * The coordinates are turned into strings with toString, so a null coordinate throws here.
		 * countryName, country and terminal are empty, and iataCode is filled only on the arrival
		 * side, from getAirportTo.
		 */
		ApiRouteStopAir(DateTime optBaseDate, OrderChangeRoute elem, boolean from)
		{
			super(optBaseDate,
					ApiUtils.getDateTime(false, from ? elem.getDateFrom() : elem.getDateTo(), from ? elem.getTimeFrom() : elem.getTimeTo()),
					(from ? elem.getStationFromLat() : elem.getStationToLat()).toString(),
					(from ? elem.getStationFromLon() : elem.getStationToLon()).toString());
			if(from)
			{
				this.id = new ApiPlaces.ApiAirportId(elem.getPointFromId());
				this.cityName = elem.getPointFrom();
				this.airportName = elem.getStationFrom();
				this.countryName = "";
				this.country = "";
				this.terminal = "";
				this.iataCode = "";
			}
			else
			{
				this.id = new ApiPlaces.ApiAirportId(elem.getPointToId());
				this.cityName = elem.getPointTo();
				this.airportName = elem.getStationTo();
				this.countryName = "";
				this.country = "";
				this.terminal = "";
				this.iataCode = elem.getAirportTo();
			}
			setupSpannedTexts();
		}

		/**
		 * The prefix is put before every key, so a prefix p reads p+"time", p+"lat", p+"lon",
		 * p+"airport" and so on.
		 */
		ApiRouteStopAir(DateTime optBaseDate, Element elem, String prefix)
		{
			super(optBaseDate, elem, ApiUtils.getDateTimeAir(elem, prefix + "time"), prefix + "lat", prefix + "lon");
			this.id = new ApiPlaces.ApiAirportId(ApiUtils.getString(elem, prefix + "airport"));
			this.cityName = ApiUtils.getString(elem, prefix + "city_name");
			this.airportName = ApiUtils.getString(elem, prefix + "airport_name");
			this.countryName = ApiUtils.getString(elem, prefix + "country_name");
			this.country = ApiUtils.getString(elem, prefix + "country");
			this.terminal = ApiUtils.getString(elem, prefix + "terminal");
			this.iataCode = ApiUtils.getString(elem, prefix + "city");
			setupSpannedTexts();
		}

		/**
		 * The base fields come first, then the airport fields in the order save writes them; the
		 * text caches are rebuilt afterwards.
		 */
		ApiRouteStopAir(ApiDataInput d)
		{
			super(d);
			this.id = d.readObject(ApiPlaces.ApiAirportId.CREATOR);
			this.cityName = d.readString();
			this.airportName = d.readString();
			this.countryName = d.readString();
			this.country = d.readString();
			this.terminal = d.readString();
			this.iataCode = d.readString();
			setupSpannedTexts();
		}

		public String getIataCode() { return iataCode; }

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			super.save(d, flags);
			d.write(id, flags);
			d.write(cityName);
			d.write(airportName);
			d.write(countryName);
			d.write(country);
			d.write(terminal);
			d.write(iataCode);
		}

		@Override
		public ApiPlaces.ApiAirportId getId() { return id; }

		public String getCityName() { return cityName; }
		public String getAirportName() { return airportName; }
		public String getCountryName() { return countryName; }
		public String getCountry() { return country; }
		public String getTerminal() { return terminal; }

		@Override
		public String getNamePrimary() { return cityName; }

		@Override
		public String getNameSecondary() { return airportName; }

		public static final ApiCreator<ApiRouteStopAir> CREATOR = new ApiCreator<ApiRouteStopAir>()
		{
			@Override
			public ApiRouteStopAir create(ApiDataInput d) { return new ApiRouteStopAir(d); }

			@Override
			public ApiRouteStopAir[] newArray(int size)
			{
				return new ApiRouteStopAir[size];
			}
		};
	}

	/**
	 * Amount in thousandths of the currency unit plus a currency code. Equality and the hash use
	 * only these two fields, not the cached Currency and formatter.
	 */
	public static class ApiPrice extends ApiParcelable implements Serializable
	{
		/**
		 * With an amount of -1, isValid is false, and journeys and air routes fall back to this
		 * value when no usable price exists.
		 */
		public static final ApiPrice INVALID = new ApiPrice(-1, "");

		private final int priceE3;
		private final String currency;
		private Currency optJavaCurrency;
		private NumberFormat optNumberFormat;

		public ApiPrice(int priceE3, String currency)
		{
			this.priceE3 = priceE3;
			this.currency = currency;
		}

		ApiPrice(ApiDataInput d)
		{
			priceE3 = d.readInt();
			currency = d.readString();
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(priceE3);
			d.write(currency);
		}

		public int getPriceE3() { return priceE3; }
		public String getCurrency() { return currency; }

		@Override
		public int hashCode()
		{
			int result = 17;
			result = 29 * result + priceE3;
			result = 29 * result + EqualsUtils.hashCodeCheckNull(currency);
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			if(this == obj) return true;
			if(!(obj instanceof ApiPrice)) return false;

			final ApiPrice other = (ApiPrice)obj;

			return priceE3 == other.priceE3
				&& EqualsUtils.equalsCheckNull(currency, other.currency);
		}

		/**
		 * An amount of zero or below, or an empty code, is invalid, so a price of 0 fails as well.
		 */
		public boolean isValid()
		{
			return priceE3 > 0 && !TextUtils.isEmpty(currency);
		}

		/**
		 * Formats the price for display. When java.util.Currency knows the code, a locale currency
		 * formatter is used; otherwise the amount is printed with thousands spacing followed by
		 * the raw code. An invalid price gives an empty string.
		 */
		public String getOptText(ITaskContext context)
		{
			if(isValid())
			{
				final NumberFormat nf = getOptNumberFormat(context);
				if(nf != null)
				{
					// Divides by 1000 to turn thousandths into units; for example, 125500 becomes
					// 125.5.
					final String res = nf.format((double)priceE3 / 1000.0);
					// For UAH only, one fixed character in the formatted text is replaced by a
					// word.
					return "UAH".equals(currency) ? res.replace("\u20B4", "грн") : res;
				}
				else
					return ApiUtils.printIntE3WithThousandsSpaceDivider(priceE3) + " " + currency;
			}
			else
				return "";
		}

		/**
		 * Looked up once and cached. An unknown code makes Currency.getInstance throw; the
		 * exception is logged and the field stays null, so the lookup runs again on the next call.
		 */
		private Currency getOptJavaCurrency()
		{
			if(optJavaCurrency == null && !TextUtils.isEmpty(currency))
			{
				try
				{
					optJavaCurrency = Currency.getInstance(currency);
				} catch(Exception e)
				{
					Log.e("ApiPrice", "getOptJavaCurrency", e);
				}
			}
			return optJavaCurrency;
		}

		/**
		 * Built for the context's current locale and cached after the first success, so a later
		 * locale change does not affect an existing price object. A zero minimum of fraction
		 * digits lets whole amounts print without decimals.
		 */
		private NumberFormat getOptNumberFormat(ITaskContext context)
		{
			if(optNumberFormat == null && !TextUtils.isEmpty(currency) && getOptJavaCurrency() != null)
			{
				try
				{
					optNumberFormat = NumberFormat.getCurrencyInstance(context.getCurrentLocale());
					optNumberFormat.setCurrency(getOptJavaCurrency());
					optNumberFormat.setMinimumFractionDigits(0);
				} catch(Exception e)
				{
					Log.e("ApiPrice", "getOptNumberFormat", e);
				}
			}
			return optNumberFormat;
		}


		public static final ApiCreator<ApiPrice> CREATOR = new ApiCreator<ApiPrice>()
		{
			@Override
			public ApiPrice create(ApiDataInput d)
			{
				return new ApiPrice(d);
			}

			@Override
			public ApiPrice[] newArray(int size)
			{
				return new ApiPrice[size];
			}
		};
	}

    /**
     * Air route from XML, from a parsed reply item or from the stream. Prices and sale tags are
     * derived during construction, while the discount and luggage lists start null and are filled
     * later by setters.
     */
    public static class ApiRouteAir extends ApiParcelable implements IApiRoute, Serializable{

        /**
         * True when the reply does not allow Cyrillic in passenger data; noCyrillic returns it.
         */
        private boolean onlyEnglish;

        public static final ApiCreator<ApiRouteAir> CREATOR = new ApiCreator<ApiRouteAir>()
        {
            @Override
            public ApiRouteAir create(ApiDataInput d) {
                return new ApiRouteAir(d);
            }

            @Override
            public ApiRouteAir[] newArray(int size) {
                return new ApiRouteAir[size];
            }
        };
        private final String intervalId;
        private final String name;

        private final String routeId;
        private final boolean buy;
        private final boolean reserve;
        private final boolean request;
        private final boolean needOrderdata;
        private final int countryFrom;
        private final int countryTo;
        private final boolean needBirth;
        private final boolean needDoc;
        private final boolean needMiddleName;
        private final boolean needVisa;
        private final String carrierRating;
        private final String toId;
        private final String fromId;
        private final ApiPrice price;

        private final ApiPrice priceTax;

		public String getEticket()
		{
			return eticket;
		}

		private final String eticket;

        private boolean recommendationsTag;
        private boolean discountsHotTag;
        private boolean mobileTag;
        private boolean promocodeTag;

        private final ImmutableList<ApiRouteDirAir> dirs;
        private final ImmutableList<ApiDeepLinks> deepLinks;
        private ImmutableList<ApiGetDiscount.ApiDiscountInfo> discountsInfoBySeats;
        private ImmutableList<ApiDiscountInfo> discountsInfo;
        private ImmutableList<ApiLuggageInfo> luggageInfo;

        ApiRouteAir(Element elem){
            this.intervalId = ApiUtils.getString(elem, "interval_id");
            this.toId = ApiUtils.getString(elem, "point_to_id");
            this.fromId = ApiUtils.getString(elem, "point_from_id");
            this.routeId = ApiUtils.getString(elem, "route_id");
            this.name = ApiUtils.getString(elem, "route_name");
            this.onlyEnglish = !ApiUtils.getBool(elem, "can_cyrillic_orderdata");
            this.buy = ApiUtils.getBool(elem, "buy");
            this.reserve = ApiUtils.getBool(elem, "reserve");
            this.request = ApiUtils.getBool(elem, "request");
            this.needOrderdata = ApiUtils.getBool(elem, "need_order_data");
            this.countryFrom = ApiUtils.getInt(elem, "country_from_id");
            this.countryTo = ApiUtils.getInt(elem, "country_to_id");
            this.needBirth = ApiUtils.getBool(elem, "need_birth");
            this.needDoc = ApiUtils.getBool(elem, "need_doc");
            this.needMiddleName = ApiUtils.getBool(elem, "need_middlename");
            this.needVisa = ApiUtils.getBool(elem, "need_visa_type");
            this.carrierRating = ApiUtils.getString(elem, "rating");
            final int price = ApiUtils.getIntE3(elem, "price");
            final int priceTax = ApiUtils.getIntE3(elem, "price_tax");
            final String currency = ApiUtils.getString(elem, "currency");
            // Only a positive amount with a non-empty currency makes a real price; any other
            // combination gives INVALID, and the same rule applies to the tax.
            this.price = price > 0 && !TextUtils.isEmpty(currency) ? new ApiPrice(price, currency) : ApiPrice.INVALID;
            this.priceTax = priceTax > 0 && !TextUtils.isEmpty(currency) ? new ApiPrice(priceTax, currency) : ApiPrice.INVALID;
			this.eticket = ApiUtils.getString(elem, "eticket");

            List<Element> childElems = ApiUtils.getChildElems(elem, "routes", "item");
            final ImmutableList.Builder<ApiRouteDirAir> routeDirsBuilder = ImmutableList.builder();

            // The sale string is searched for substrings, so one string can set several tags;
            // "recommend,promocode" sets both recommendationsTag and promocodeTag.
            String sale = ApiUtils.getString(elem, "sale");

            if(!sale.isEmpty())
            {
                if(sale.contains("recommend"))
                    recommendationsTag = true;
                if(sale.contains("discount"))
                    discountsHotTag = true;
                if(sale.contains("price_only_app"))
                    mobileTag = true;
                if(sale.contains("promocode"))
                    promocodeTag = true;
            }

            for(Element re : childElems)
                routeDirsBuilder.add(new ApiRouteDirAir(re));
            this.dirs = routeDirsBuilder.build();
            List<Element> deepLinkElems = ApiUtils.getChildElems(elem, "Deeplins", "item");
            final ImmutableList.Builder<ApiDeepLinks> deepLinkBuilder = ImmutableList.builder();

            for(Element dl : deepLinkElems)
                deepLinkBuilder.add(new ApiDeepLinks(dl));
            this.deepLinks = deepLinkBuilder.build();
        }

		/**
		 * Parsed-response counterpart of the XML constructor, with the same price and sale-tag
		 * rules but with different sources for the directions.
		 */
		ApiRouteAir(RouteItem elem)
		{

			// A missing or zero can-Cyrillic value marks the route as English-only for passenger
			// data.
			this.onlyEnglish = elem.getCanCyrillic() == null || elem.getCanCyrillic() == 0;
			this.intervalId = elem.getIntervalId();
			this.name = elem.getRouteName();
			this.routeId = elem.getRouteId();
			this.buy = ApiUtils.getBool(elem.getBuy());
			this.reserve = elem.isReserve();
			this.request = elem.isRequest();
			this.needOrderdata = elem.isNeedOrderData();
			this.countryFrom = ApiUtils.getInt(elem.getCountryFromId());
			this.countryTo = ApiUtils.getInt(elem.getCountryToId());
			this.needBirth = elem.isNeedBirth();
			this.needDoc = elem.isNeedDoc();
			this.needMiddleName = elem.isNeedMiddleName();
			this.needVisa = elem.isNeedVisa();
			this.carrierRating = elem.getRating();
			this.toId = elem.getPointToId();
			this.fromId = elem.getPointFromId();
			// When the price string is empty, the one-way price string is converted instead.
			int p = ApiUtils.getIntE3(elem.getPrice());
            if(TextUtils.isEmpty(elem.getPrice()))
                p = ApiUtils.getIntE3(elem.getPriceOneWay());

            final int priceTax = ApiUtils.getIntE3(elem.getPriceTax());
			final int priceE3 = ApiUtils.getIntE3(elem.getPriceOneWay());
			final int priceOneWayFullE3 = ApiUtils.getIntE3(elem.getPriceOneWayFull());
			final int priceOneWayMaxE3 = ApiUtils.getIntE3(elem.getPriceOneWayMax());

			Log.d("okt", "air 0 p " + p);
			Log.d("okt", "air 0 p2 " + priceTax);
			Log.d("okt", "air 0 p3 " + priceE3);
			Log.d("okt", "air 0 p4 " + priceOneWayFullE3);
			Log.d("okt", "air 0 p5 " + priceOneWayMaxE3);


			final String currency = elem.getCurrency();
			this.price = p > 0 && !TextUtils.isEmpty(currency) ? new ApiPrice(p, currency) : ApiPrice.INVALID;
			this.priceTax = priceTax > 0 && !TextUtils.isEmpty(currency) ? new ApiPrice(priceTax, currency) : ApiPrice.INVALID;
			this.eticket = elem.getETicket();

			String sale = elem.getSale();

			if(sale != null && !sale.isEmpty())
			{
				if(sale.contains("recommend"))
					recommendationsTag = true;
				if(sale.contains("discount"))
					discountsHotTag = true;
				if(sale.contains("price_only_app"))
					mobileTag = true;
				if(sale.contains("promocode"))
					promocodeTag = true;
			}
			Log.d("okt", "air 1");
			final ImmutableList.Builder<ApiRouteDirAir> routeDirsBuilder = ImmutableList.builder();
			// Directions come from the routes list when it is present, otherwise from the
			// change-route list split by direction. With neither, the route has no directions, and
			// getCarrierName reports "unknown".
			if(elem.getRoutes() != null && elem.getRoutes().getRoutes() != null)
			{
				Log.d("okt", "air 2");
				for(Route r : elem.getRoutes().getRoutes())
					routeDirsBuilder.add(new ApiRouteDirAir(r));
			}
			else if(elem.getChangeRoute() != null && elem.getChangeRoute().getRoutes() != null) {
				Log.d("okt", "air 3");

				// Split the change routes into the outbound and the return direction
				List<List<OrderChangeRoute>> dirs = new ArrayList<>();
				List<OrderChangeRoute> dir1 = new ArrayList<>();
				List<OrderChangeRoute> dir2 = new ArrayList<>();
				for(OrderChangeRoute route :  elem.getChangeRoute().getRoutes()) {
					Log.d("okt", "air 31 " + route.getPointFrom() + " - " + route.getPointTo());
					// A route_back value of "1" sends the segment to the return list; any other
					// value, including null, sends it to the outbound list. The outbound list is
					// added first, so when both exist the first direction is the outbound one.
					if (Objects.equals(route.getRouteBack(), "1")) dir2.add(route);
					else dir1.add(route);
				}
				if (!dir1.isEmpty())
					dirs.add(dir1);
				if (!dir2.isEmpty())
					dirs.add(dir2);

				for (List<OrderChangeRoute> dir : dirs) {
					// With two directions, each gets a time in way computed from its own segments;
					// with one, the item's overall time in way is used.
					routeDirsBuilder.add(new ApiRouteDirAir(dir, dirs.size() > 1 ? RouteUtilsKt.getTimeInWay(dir) : elem.getTimeInWay(), elem.getAircraftCode(), elem.getRegulationsUrl()));
				}

			}

			this.dirs = routeDirsBuilder.build();
			Log.d("okt", "air 4");
			final ImmutableList.Builder<ApiDeepLinks> deepLinksBuilder = ImmutableList.builder();
			if(elem.getDeepLinks() != null && elem.getDeepLinks().getLinks() != null)
			{
				for (DeepLink link : elem.getDeepLinks().getLinks())
					deepLinksBuilder.add(new ApiDeepLinks(link));
			}
			this.deepLinks = deepLinksBuilder.build();
		}

		/**
		 * The field order must match save exactly, including priceTax before price.
		 */
		ApiRouteAir(ApiDataInput d) {
            this.intervalId = d.readString();
            this.fromId = d.readString();
            this.toId = d.readString();
            this.routeId = d.readString();
            this.name = d.readString();
            this.carrierRating = d.readString();
            this.buy = d.readBoolean();
            this.onlyEnglish = d.readBoolean();
            this.reserve = d.readBoolean();
            this.request = d.readBoolean();
            this.needOrderdata = d.readBoolean();
            this.countryFrom = d.readInt();
            this.countryTo = d.readInt();
            this.needBirth = d.readBoolean();
            this.needDoc = d.readBoolean();
            this.needMiddleName = d.readBoolean();
            this.needVisa = d.readBoolean();
            this.priceTax = d.readObject(ApiPrice.CREATOR);
            this.price = d.readObject(ApiPrice.CREATOR);
            this.dirs = d.readImmutableList(ApiRouteDirAir.CREATOR);
            this.deepLinks = d.readImmutableList(ApiDeepLinks.CREATOR);
			this.eticket = d.readString();

        }

		@Override
		public String getTitle()
		{
			return name;
		}

		public ImmutableList<ApiDeepLinks> getDeepLinks() {
            return deepLinks;
        }

        @Override
        public void save(ApiDataOutput d, int flags)
        {
            d.write(intervalId);
            d.write(fromId);
			d.write(toId);
			d.write(routeId);
			d.write(name);
			d.write(carrierRating);
			d.write(buy);
			d.write(onlyEnglish);
			d.write(reserve);
			d.write(request);
			d.write(needOrderdata);
			d.write(countryFrom);
			d.write(countryTo);
			d.write(needBirth);
			d.write(needDoc);
			d.write(needMiddleName);
			d.write(needVisa);
			d.write(priceTax, flags);
			d.write(price, flags);
			d.write(dirs, flags);
			d.write(deepLinks, flags);
			d.write(eticket);
        }

        @Override
        public String getIntervalId()
        {
            return intervalId;
        }

        @Override
        public String getRouteId()
        {
            return routeId;
        }

        @Override
		public String getPointIdFrom()
		{
			return fromId;
		}

        @Override
		public String getPointIdTo()
		{
			return toId;
		}

        @Override
        public boolean getBuy()
        {
            return !buy;
        }

        @Override
        public boolean getReserve()
        {
            return !reserve;
        }

        @Override
        public boolean getNeedBirth()
        {
            return needBirth;
        }

        @Override
        public boolean getNeedDoc()
        {
            return needDoc;
        }

        @Override
        public boolean isNeedMiddleName()
        {
            return needMiddleName;
        }

        @Override
        public String getCarrierGlobalId()
        {
            return carrierRating;
        }

		/**
		 * Takes the carrier of the first trip of the first direction; an empty direction or trip
		 * list throws, and the exception is turned into "unknown".
		 */
		@Override
		public String getCarrierName()
		{
			try
			{
				return dirs.get(0).getTrips().get(0).getCarrier();
			} catch (Exception e)
			{
				return "unknown";
			}
		}

		@Override
        public boolean getNeedVisa()
        {
            return needVisa;
        }

        public String getCarrierRating()
        {
            return carrierRating;
        }

        @Override
        public boolean getIsDiscount() {
            return discountsHotTag;
        }

        @Override
        public boolean getIsMobile() {
            return mobileTag;
        }

        @Override
        public boolean getisRecommend() {
            return recommendationsTag;
        }

        @Override
        public boolean getIsPromocode() {
            return promocodeTag;
        }

        @Override
		public int getCountryFrom() {
			return countryFrom;
		}

		@Override
		public boolean noCyrillic() {
			return onlyEnglish;
		}

		@Override
		public int getCountryTo() {
			return countryTo;
		}

		@Override
		public ApiPrice getPrice()
		{
			return price;
		}
		@Override
		public ApiPrice getPriceTax()
		{
			return priceTax;
		}

		@Override
        public ImmutableList<ApiRouteDirAir> getDirs()
        {
            return dirs;
        }

        @Override
        public void setDiscounts(ImmutableList<ApiGetDiscount.ApiDiscountInfo> discounts) {
            this.discountsInfo = discounts;
        }

		@Override
		public void setDiscountsBySeat(ImmutableList<Pair<String, ImmutableList<ApiDiscountInfo>>> discountsBySeat)
		{

		}

		@Override
		public void setLuggage(ImmutableList<ApiGetDiscount.ApiLuggageInfo> luggage) {
            this.luggageInfo = luggage;
        }

        @Override
        public ImmutableList<ApiGetDiscount.ApiDiscountInfo> getDiscountsInfo() {
            return discountsInfo;
        }

        @Override
        public ImmutableList<ApiGetDiscount.ApiLuggageInfo> getLuggageInfo() {
            return luggageInfo;
        }

		/**
		 * The seat is ignored and the general discount list is returned, which stays null until
		 * setDiscounts is called.
		 */
		@Override
		public ImmutableList<ApiDiscountInfo> getDiscountsBySeatInfo(String seat)
		{
			return discountsInfo;
		}

		@Override
        public ApiTrans getTrans() {
            return ApiTrans.AIR;
        }

        /**
         * Fixed answers for air routes: discounts and free seats can be queried, and canOnboard is
         * false. Citizenship, document expiry date and gender are always required.
         */
        @Override
        public boolean canGetDiscount() {
            return true;
        }

        @Override
        public boolean canGetFreeSeats() {
            return true;
        }

        @Override
        public boolean canOnboard() {
            return false;
        }

        @Override
        public boolean getNeedCitizenship()
        {
            return true;
        }

        @Override
        public boolean getNeedDocExpireDate()
        {
            return true;
        }

        @Override
        public boolean getNeedGender()
        {
            return true;
        }

		@Override
		public boolean hasUnknownChange()
		{
			return false;
		}

		@Override
		public boolean isTrip()
		{
			return false;
		}
	}

	/**
	 * One direction of an air route: its trips, a duration and a time-in-way string. Each trip is
	 * created with the base date of the trip before it, and the first trip gets null, so it
	 * becomes its own base.
	 */
	public static class ApiRouteDirAir extends ApiParcelable implements IApiRouteDir
	{
		private final Duration duration;
		private final ImmutableList<ApiTripAir> trips;
		private final String timeInWay;

		ApiRouteDirAir(Route elem)
		{
			Log.d("okt", "air 1.1");
			// The route duration is read as whole minutes.
			this.duration = Duration.standardMinutes(ApiUtils.getInt(elem.getRouteDuration()));
			timeInWay = elem.getTimeInWay();
			Log.d("okt", "air 1.1 t " + timeInWay);
			final ImmutableList.Builder<ApiTripAir> builder = ImmutableList.builder();
			Log.d("okt", "air 1.2");

			if(elem.getSegments() != null && elem.getSegments().getSegments() != null)
			{
				DateTime lastDate = null;
				for(Segment e : elem.getSegments().getSegments())
				{
					ApiTripAir trip = new ApiTripAir(lastDate, e);
					builder.add(trip);
					lastDate = trip.getAirportFrom().getBaseDate();
				}
			}
			Log.d("okt", "air 1.3");
			this.trips = builder.build();
		}

		ApiRouteDirAir(List<OrderChangeRoute> elem, String timeInWay, String aircraftCode, String regulationsUrl)
		{
			Log.d("okt", "air 2.1");
			// Directions built from order change routes have a zero duration; their length is
			// carried by the time-in-way string.
			this.duration = Duration.ZERO;
			this.timeInWay = timeInWay;
			Log.d("okt", "air 2.1 t " + timeInWay);
			final ImmutableList.Builder<ApiTripAir> builder = ImmutableList.builder();
			Log.d("okt", "air 2.2");

			if(elem != null)
			{
				DateTime lastDate = null;
				for(OrderChangeRoute e : elem)
				{
					ApiTripAir trip = new ApiTripAir(lastDate, e, aircraftCode, regulationsUrl);
					builder.add(trip);
					lastDate = trip.getAirportFrom().getBaseDate();
				}
			}
			Log.d("okt", "air 2.3");
			this.trips = builder.build();
		}

		ApiRouteDirAir(Element elem)
		{
			this.duration = Duration.standardMinutes(ApiUtils.getInt(elem, "route_duration"));
			timeInWay = ApiUtils.getString(elem, "time_in_way");
			// Same chaining as for parsed segments, over the segments/item children of the XML
			// element.
			final List<Element> elems = ApiUtils.getChildElems(elem, "segments", "item");
			final ImmutableList.Builder<ApiTripAir> builder = ImmutableList.builder();
			DateTime lastDate = null;
			for(Element e : elems) {
				ApiTripAir trip = new ApiTripAir(lastDate, e);
				builder.add(trip);
				lastDate = trip.getAirportFrom().getBaseDate();
			}
			this.trips = builder.build();
		}

		/**
		 * Reads the duration, the trips, then the time in way, the order save writes them.
		 */
		ApiRouteDirAir(ApiDataInput d) {
			this.duration = d.readDuration();
			this.trips = d.readImmutableList(ApiTripAir.CREATOR);
			this.timeInWay = d.readString();
		}

		// Parses timeInWay in the form "[days:][hours:]minutes"
		public Duration getTimeInWay()
		{
			if(timeInWay != null && !timeInWay.isEmpty())
			{
				// For example, "1:02:30" gives 1*1440 + 2*60 + 30 = 1590 minutes and "45" gives 45
				// minutes; a non-numeric part throws NumberFormatException.
				String[] inWay = timeInWay.split(":");
				int min = Integer.parseInt(inWay[(inWay.length - 1)]);
				int hours = inWay.length > 1 ? Integer.parseInt(inWay[(inWay.length - 2)]) : 0;
				int days = inWay.length > 2 ? Integer.parseInt(inWay[(inWay.length - 3)]) : 0;
				return Duration.standardMinutes(days * 24 * 60 + hours * 60 + min);
			}
			else
				return Duration.standardMinutes(0);
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(duration);
			d.write(trips, flags);
			d.write(timeInWay);
		}

		@Override
		public Duration getDuration()
		{
			return duration;
		}

		/**
		 * Assumes at least one trip; an empty trip list makes get(0) throw, and the same holds for
		 * getDayOpen and getBaseDate.
		 */
		@Override
		public boolean isOpenDate()
		{
			return trips.get(0).getStopFrom().getIsOpenDate();
		}

		@Override
		public String getDayOpen()
		{
			return trips.get(0).getDayOpen();
		}

		@Override
		public ImmutableList<ApiTripAir> getTrips()
		{
			return trips;
		}

		@Override
		public DateTime getBaseDate()
		{
			return trips.get(0).getStopFrom().getBaseDate();
		}

		public static final ApiCreator<ApiRouteDirAir> CREATOR = new ApiCreator<ApiRouteDirAir>()
		{
			@Override
			public ApiRouteDirAir create(ApiDataInput d)
			{
				return new ApiRouteDirAir(d);
			}

			@Override
			public ApiRouteDirAir[] newArray(int size)
			{
				return new ApiRouteDirAir[size];
			}
		};
	}

	/**
	 * Discount offer with an id, a name and a price, all kept as the strings received.
	 */
	public static class ApiDiscount extends ApiParcelable
	{
		private final String discountId;
		private final String discountName;
		private final String discountPrice;

		ApiDiscount(String discountId, String discountName, String discountPrice)
		{
			this.discountId = discountId;
			this.discountName = discountName;
			this.discountPrice = discountPrice;
		}

		ApiDiscount(Element elem)
		{
			this.discountId = ApiUtils.getString(elem, "discount_id");
			this.discountName = ApiUtils.getString(elem, "discount_name");
			this.discountPrice = ApiUtils.getString(elem, "discount_price");
		}

		ApiDiscount(Discount elem)
		{
			this.discountId = elem.getDiscountId();
			this.discountName = elem.getDiscountName();
			this.discountPrice = elem.getDiscountPrice();
		}

		ApiDiscount(ApiDataInput d)
		{
			this.discountId = d.readString();
			this.discountName = d.readString();
			this.discountPrice = d.readString();
		}

		public String getDiscountPrice() { return discountPrice; }

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(discountId);
			d.write(discountName);
			d.write(discountPrice);
		}

		public String getDiscountId() { return discountId; }
		public String getDiscountName() { return discountName; }

		public static final ApiCreator<ApiDiscount> CREATOR = new ApiCreator<ApiDiscount>()
		{
			@Override
			public ApiDiscount create(ApiDataInput d) { return new ApiDiscount(d); }

			@Override
			public ApiDiscount[] newArray(int size)
			{
				return new ApiDiscount[size];
			}
		};
	}

	/**
	 * Bus discount that adds price and currency strings. It has only the stream constructor, and
	 * its fields follow the base fields in the order save writes them.
	 */
	public static class ApiDiscountBus extends ApiDiscount
	{
		private final String price;
		private final String currency;

		public ApiDiscountBus(ApiDataInput d)
		{
			super(d);
			this.price = d.readString();
			this.currency= d.readString();
		}

		@Override
		public void save(ApiDataOutput d, int flags)
		{
			super.save(d, flags);

			d.write(price);
			d.write(currency);

		}
	}

	/**
	 * Deep link offer: a URL, a price string and an agent name, all kept as received.
	 */
	public static class ApiDeepLinks extends ApiParcelable
	{
		private final String deepLinkUrl;
		private final String price;
		private final String agentName;

		ApiDeepLinks(Element elem)
		{
			this.deepLinkUrl = ApiUtils.getString(elem, "DeeplinkUrl");
			this.price = ApiUtils.getString(elem, "price");
			this.agentName = ApiUtils.getString(elem, "AgentName");
		}

		ApiDeepLinks(DeepLink elem)
		{
			this.deepLinkUrl = elem.getDeepLinkUrl();
			this.price = elem.getPrice();
			this.agentName = elem.getAgentName();
		}

		ApiDeepLinks(ApiDataInput d)
		{
			this.deepLinkUrl = d.readString();
			this.price = d.readString();
			this.agentName = d.readString();
		}

		public String getDeepLinkUrl() { return deepLinkUrl; }
		public String getPrice() { return price; }
		public String getAgentName() { return agentName; }


		@Override
		public void save(ApiDataOutput d, int flags)
		{
			d.write(deepLinkUrl);
			d.write(price);
			d.write(agentName);
		}

		public static final ApiCreator<ApiDeepLinks> CREATOR = new ApiCreator<ApiDeepLinks>()
		{
			@Override
			public ApiDeepLinks create(ApiDataInput d) { return new ApiDeepLinks(d); }

			@Override
			public ApiDeepLinks[] newArray(int size)
			{
				return new ApiDeepLinks[size];
			}
		};
	}

	/**
	 * Cancellation rule: window bounds in hours after and before departure, a cancellation rate, a
	 * money-back amount and a title. The response constructor turns a null rate or money-back
	 * string into 0 and a null title into "".
	 */
	public static class ApiCancelHoursInfo extends ApiParcelable implements Serializable {
		public static final int INFINITE_HOURS = 10001;
		private final Double hoursAfterDepar;
		private final Double hoursBeforeDepar;
		private final Double cancelRate;
		private final double moneyBack;
		private final String title;

		public ApiCancelHoursInfo(CancelHoursInfo s) {
			this.hoursAfterDepar = s.getHoursAfterDepar();
			this.hoursBeforeDepar = s.getHoursBeforeDepar();
			// parseDouble throws NumberFormatException on a non-numeric string, which fails the
			// whole constructor.
			this.cancelRate = Double.parseDouble(s.getCancelRate() == null ? "0" : s.getCancelRate());
			this.moneyBack = Double.parseDouble(s.getMoneyBack() != null ? s.getMoneyBack(): "0");
			this.title = s.getTitle() == null ? "" : s.getTitle();
		}

		public ApiCancelHoursInfo(Element elem){
			this.hoursAfterDepar = ApiUtils.getDouble(elem, "hours_after_depar");
			this.hoursBeforeDepar = ApiUtils.getDouble(elem,"hours_before_depar");
			this.cancelRate = ApiUtils.getDouble(elem,"cancel_rate");
			this.moneyBack = ApiUtils.getDouble(elem,"money_back");
			this.title = ApiUtils.getString(elem,"title");

			// Only logs the parsed and raw values; no field changes.
			testilka(elem);
		}
		public void testilka(Element elem){
			Log.d("HoursAfter Double", String.valueOf(hoursAfterDepar));
			Log.d("HoursBefore Double", String.valueOf(hoursBeforeDepar));
			// Unboxes both bounds, so a null hours value throws NullPointerException here.
			if(hoursAfterDepar < 0 || hoursBeforeDepar < 0)
				Log.d("Money back", " > 0");
			Log.d("HoursAfter String ", ApiUtils.getString(elem, "hours_after_depar"));
			Log.d("HoursBefore String ", ApiUtils.getString(elem,"hours_before_depar"));
			Log.d("CancelRate String ", ApiUtils.getString(elem,"cancel_rate"));
			Log.d("MoneyBack String ", ApiUtils.getString(elem,"money_back"));
		}
		ApiCancelHoursInfo(ApiDataInput d){
			this.hoursAfterDepar = d.readDouble();
			this.hoursBeforeDepar = d.readDouble();
			this.cancelRate = d.readDouble();
			this.moneyBack = d.readDouble();
			this.title = d.readString();
		}
		ApiCancelHoursInfo(Double hoursAfterDepar, Double hoursBeforeDepar, Double cancelRate, double moneyBack, String title){
			this.hoursAfterDepar = hoursAfterDepar;
			this.hoursBeforeDepar = hoursBeforeDepar;
			this.cancelRate = cancelRate;
			this.moneyBack = moneyBack;
			this.title = title;
		}
		/**
		 * Same as the five-argument constructor with an empty title.
		 */
		ApiCancelHoursInfo(Double hoursAfterDepar, Double hoursBeforeDepar, Double cancelRate, double moneyBack){
			this(hoursAfterDepar, hoursBeforeDepar, cancelRate, moneyBack, "");
		}
		public double getMoneyBack() { return moneyBack;}

		/**
		 * doubleValue unboxes, so null hours or a null rate cannot be saved. The four doubles come
		 * before the title, the order the stream constructor reads.
		 */
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(hoursAfterDepar.doubleValue());
			d.write(hoursBeforeDepar.doubleValue());
			d.write(cancelRate.doubleValue());
			d.write(moneyBack);
			d.write(title);
		}

		public Double getHoursAfterDepar() {
			return hoursAfterDepar;
		}

		public Double getHoursBeforeDepar() {
			return hoursBeforeDepar;
		}

		public Double getCancelRate() {return cancelRate;}

		public String getTitle() {
			return title;
		}

		public static final ApiCreator<ApiCancelHoursInfo> CREATOR = new ApiCreator<ApiCancelHoursInfo>()
		{
			@Override
			public ApiCancelHoursInfo create(ApiDataInput d) { return new ApiCancelHoursInfo(d); }

			@Override
			public ApiCancelHoursInfo[] newArray(int size)
			{
				return new ApiCancelHoursInfo[size];
			}
		};
	}
}

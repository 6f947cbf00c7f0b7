/*
 * Models the seat-availability queries of the remote API: free seats in one carriage, the
 * carriages of a train on an interval, and the free seats of buses on an interval. Each Param
 * class names the remote function, adds its POST parameters and turns the XML Document or a task
 * error into a matching Result. Every type writes its fields in save and reads them back, in the
 * same order, through a constructor taking ApiDataInput, which its static CREATOR calls. Results
 * write their payload only when isValidResult holds, so the read and write sides must branch on
 * the same check. Nested values such as compartments, carriages and seats are parsed from child
 * "item" elements into immutable lists.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiBase.ApiError;
import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.api.ApiBase.IApiResult;
import com.bellenor.obdenia.api.ApiEnums.ApiVagonType;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ApiGetFreeSeats {

	/**
	 * Request for the seat layout of one carriage. It also carries display data for the caller:
	 * the carriage number, type, price and plan flag.
	 */
	public static class ApiGetFreeSeatsParam extends ApiParam {
		
		private final String vagonId;
		private final String intervalId;
		private final String vagonNumber;
		private final String vagonType;
		/**
		 * Parsed form of the carrier type, kept alongside the raw vagonType string. Both are
		 * saved, so neither is derived from the other when read back.
		 */
		private final ApiVagonType vagonTypeEnum;
		private final ApiPrice price;
		private final boolean hasPlan;

		public ApiGetFreeSeatsParam(String vagonId, String intervalId, String vagonNumber, String vagonType, ApiVagonType vagonTypeEnum, ApiPrice price, boolean hasPlan) {
			this.vagonId = vagonId;
			this.intervalId = intervalId;
			this.vagonNumber = vagonNumber;
			this.vagonType = vagonType;
			this.vagonTypeEnum = vagonTypeEnum;
			this.price = price;
			this.hasPlan = hasPlan;
		}

		
		/**
		 * Reads the fields in exactly the order save writes them. The stream has no field names,
		 * so reordering either side makes later fields read the wrong values.
		 */
		ApiGetFreeSeatsParam(ApiDataInput d) {
			this.vagonId = d.readString();
			this.intervalId = d.readString();
			this.vagonNumber = d.readString();
			this.vagonType = d.readString();
			this.vagonTypeEnum = d.readObject(ApiVagonType.CREATOR);
			this.price = d.readObject(ApiPrice.CREATOR);
			this.hasPlan = d.readBoolean();
		}

		/**
		 * Write order must match the ApiDataInput constructor above; vagonTypeEnum and price are
		 * nested objects written with the same flags.
		 */
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(vagonId);
			d.write(intervalId);
			d.write(vagonNumber);
			d.write(vagonType);
			d.write(vagonTypeEnum, flags);
			d.write(price, flags);
			d.write(hasPlan);
		}

		public String getVagonId() { return vagonId; }
		public String getVagonNumber() { return vagonNumber; }
		public String getVagonType() { return vagonType; }
		public ApiVagonType getVagonTypeEnum() { return vagonTypeEnum; }
		public ApiPrice getPrice() { return price; }
		public boolean getHasPlan() { return hasPlan; }

		@Override
		protected String getFuncName() { return "get_free_seats"; }

		/**
		 * Only vagonId, intervalId and the price's currency are sent; the other fields are never
		 * posted. price must be non-null here because the currency is taken from it.
		 */
		@Override
		public void addPostParams(ITaskContext context, ITask task, Map<String, String> params) {
			ApiUtils.addParam(params, "vagon_id", vagonId);
    		ApiUtils.addParam(params, "interval_id", intervalId);
    		ApiUtils.addParam(params, "currency", price.getCurrency());
		}

		/**
		 * Called with the parsed response document; the result decides for itself whether the
		 * document holds valid data.
		 */
		@Override
		protected ApiGetFreeSeatsResult createResult(ITaskContext context, Document doc) {
			return new ApiGetFreeSeatsResult(this, doc);
		}

		/**
		 * Builds a result that holds only the task error, so no seat data is parsed.
		 */
		@Override
		public ApiGetFreeSeatsResult createErrorResult(ITaskError taskError) {
			return new ApiGetFreeSeatsResult(this, taskError);
		}
		
		
		/**
		 * Lets ApiDataInput rebuild this type by calling the stream constructor; newArray
		 * allocates typed arrays of the given size.
		 */
		public static final ApiCreator<ApiGetFreeSeatsParam> CREATOR = new ApiCreator<ApiGetFreeSeatsParam>() {
	    	public ApiGetFreeSeatsParam create(ApiDataInput d) { return new ApiGetFreeSeatsParam(d); }
    		public ApiGetFreeSeatsParam[] newArray(int size) { return new ApiGetFreeSeatsParam[size]; }
	    };
		
	}
	
	/**
	 * Holds the compartments of one carriage. coupes is null, not empty, whenever the result is
	 * invalid, so callers check isValidResult before using getCoupes.
	 */
	public static class ApiGetFreeSeatsResult extends ApiResult<ApiGetFreeSeatsParam> {
		
		private final ImmutableList<ApiCoupe> coupes;

		ApiGetFreeSeatsResult(ApiGetFreeSeatsParam param, ITaskError taskError) {
			super(param, taskError);
			
			// An error result never has seat data.
			coupes = null;
		}

		ApiGetFreeSeatsResult(ApiGetFreeSeatsParam param, Document doc) {
			super(param, doc);

			// Parses only when the base class has judged the document valid; otherwise coupes
			// stays null.
			if (isValidResult()) {
				ImmutableList.Builder<ApiCoupe> builder = ImmutableList.builder();
				
				// Each "item" element found from the document becomes one ApiCoupe in document
				// order. With no items the list is empty rather than null.
				for (Element item : ApiUtils.getChildElems(doc, "item"))
					builder.add(new ApiCoupe(item));
				
				this.coupes = builder.build();
			} else {
				this.coupes = null;
			}
		}
		
		/**
		 * super(d) reads the base state first, including what isValidResult depends on, so this
		 * branch matches the one in save.
		 */
		ApiGetFreeSeatsResult(ApiDataInput d) {
			super(d);

			if (isValidResult()) {
				this.coupes = d.readImmutableList(ApiCoupe.CREATOR);
			} else {
				this.coupes = null;
			}
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			super.save(d, flags);
			
			// coupes is written only for a valid result, mirroring the read branch; writing it
			// otherwise would shift the stream for the reader.
			if (isValidResult()) {
				d.write(coupes, flags);
			}
		}

		public ImmutableList<ApiCoupe> getCoupes() { return coupes; }
		
		
		public static final ApiCreator<ApiGetFreeSeatsResult> CREATOR = new ApiCreator<ApiGetFreeSeatsResult>() {
	    	public ApiGetFreeSeatsResult create(ApiDataInput d) { return new ApiGetFreeSeatsResult(d); }
	    	public ApiGetFreeSeatsResult[] newArray(int size) { return new ApiGetFreeSeatsResult[size]; }
	    };
	    
		
	}
	
	/**
	 * One compartment: its number and the seats ApiUtils lists under it.
	 */
	public static class ApiCoupe extends ApiParcelable {

		private final String coupeNumber;
		private final ImmutableList<ApiCoupeSeat> seats;
		
		ApiCoupe(Element elem) {
			coupeNumber = ApiUtils.getString(elem, "coupe_number");
			
			ImmutableList.Builder<ApiCoupeSeat> seatsBuilder = ImmutableList.builder();
			
			// Seats are gathered from the elements ApiUtils finds under the names "free_seat" and
			// "item". An absent list gives an empty seats list.
			for (Element seatsElem : ApiUtils.getChildElems(elem, "free_seat", "item"))
				seatsBuilder.add(new ApiCoupeSeat(seatsElem));
			
			seats = seatsBuilder.build();
		}

		/**
		 * Same order as save: the number, then the seat list.
		 */
		ApiCoupe(ApiDataInput d) {
			this.coupeNumber = d.readString();
			this.seats = d.readImmutableList(ApiCoupeSeat.CREATOR);
		}
		
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(coupeNumber);
			d.write(seats, flags);
		}
		
		
		public ImmutableList<ApiCoupeSeat> getSeats() { return seats; }
		
	    
		public static final ApiCreator<ApiCoupe> CREATOR = new ApiCreator<ApiCoupe>() {
	    	public ApiCoupe create(ApiDataInput d) { return new ApiCoupe(d); }
	    	public ApiCoupe[] newArray(int size) { return new ApiCoupe[size]; }
	    };
		
	}
	
	/**
	 * One seat inside a carriage compartment, with its status, type, price, currency, gender and
	 * provision as strings apart from the boolean status.
	 */
	public static class ApiCoupeSeat extends ApiParcelable {

		private final String seatNumber;
		private final boolean seatFree;
		private final String seatType;
		private final String seatPrice;
		private final String seatCurrency;
		private final String seatGender;
		private final String seatProvision;
		
		ApiCoupeSeat(Element elem) {
			seatNumber = ApiUtils.getString(elem, "seat_number");
			// Parsed as a boolean through ApiUtils.getBool; the other fields stay raw strings.
			seatFree = ApiUtils.getBool(elem, "seat_free");
			seatType = ApiUtils.getString(elem, "seat_type");
			seatPrice = ApiUtils.getString(elem, "seat_price");
			seatCurrency = ApiUtils.getString(elem, "seat_curency");
			seatGender = ApiUtils.getString(elem, "seat_gender");
			seatProvision = ApiUtils.getString(elem, "seat_provision");
		}
		
		/**
		 * Field order here and in save must stay identical.
		 */
		ApiCoupeSeat(ApiDataInput d) {
			this.seatNumber = d.readString();
			this.seatFree = d.readBoolean();
			this.seatType = d.readString();
			this.seatPrice = d.readString();
			this.seatCurrency = d.readString();
			this.seatGender = d.readString();
			this.seatProvision = d.readString();
		}
		
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(seatNumber);
			d.write(seatFree);
			d.write(seatType);
			d.write(seatPrice);
			d.write(seatCurrency);
			d.write(seatGender);
			d.write(seatProvision);
		}


		public String getSeatNumber() { return seatNumber; }
		public boolean getSeatFree() { return seatFree; }

		public String getSeatType() { return seatType; }
		
		public String getSeatGender() { return seatGender; }
		
		public String getSeatProvision() { return seatProvision; }
	    
		public static final ApiCreator<ApiCoupeSeat> CREATOR = new ApiCreator<ApiCoupeSeat>() {
	    	public ApiCoupeSeat create(ApiDataInput d) { return new ApiCoupeSeat(d); }
	    	public ApiCoupeSeat[] newArray(int size) { return new ApiCoupeSeat[size]; }
	    };


		public String getSeatPrice() { return seatPrice; }
		
		public String getSeatCurrency() { return seatCurrency; }


		/**
		 * Returns the same field as getSeatFree.
		 */
		public boolean isSeatFree(){
			return seatFree;
		}
		
	}
	
	/**
	 * Request for the carriages of a train on one interval. It goes to the same "get_free_seats"
	 * function as the carriage request but sends train_id instead of vagon_id.
	 */
	public static class ApiGetVagonsParam extends ApiParam {
		
		private final String trainId;
		private final String intervalId;
		private final ApiCurrency currency;

		public ApiGetVagonsParam(String trainId, String intervalId, ApiCurrency currency) {
			this.trainId = trainId;
			this.intervalId = intervalId;
			this.currency = currency;
		}
		
		/**
		 * Reads in save order: train, interval, then the nested currency object.
		 */
		ApiGetVagonsParam(ApiDataInput d) {
			this.trainId = d.readString();
			this.intervalId = d.readString();
			this.currency = d.readObject(ApiCurrency.CREATOR);
		}
		
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(trainId);
			d.write(intervalId);
			d.write(currency, flags);
		}
		
		@Override
		protected String getFuncName() {
			return "get_free_seats";
		}
		
		@Override
		public void addPostParams(ITaskContext context, ITask task, Map<String, String> params) {
			ApiUtils.addParam(params, "train_id", trainId);
    		ApiUtils.addParam(params, "interval_id", intervalId);
    		// currency must be non-null; its id, not the object, is sent.
    		ApiUtils.addParam(params, "currency", currency.getId());
		}
		
		/**
		 * Parses the carriage list from the response document.
		 */
		@Override
		protected ApiGetVagonsResult createResult(ITaskContext context, Document doc) {
			return new ApiGetVagonsResult(this, doc);
		}
		
		@Override
		public ApiGetVagonsResult createErrorResult(ITaskError taskError) {
			return new ApiGetVagonsResult(this, taskError);
		}
		
		
		public static final ApiCreator<ApiGetVagonsParam> CREATOR = new ApiCreator<ApiGetVagonsParam>() {
	    	public ApiGetVagonsParam create(ApiDataInput d) { return new ApiGetVagonsParam(d); }
	    	public ApiGetVagonsParam[] newArray(int size) { return new ApiGetVagonsParam[size]; }
	    };
	    
		
	}
	
	/**
	 * Route header for the train plus its carriages. Every field is null when the result is
	 * invalid, both after parsing and after reading from a stream.
	 */
	public static class ApiGetVagonsResult extends ApiResult<ApiGetVagonsParam> {

		private final String train;
		private final DateTime dateTimeFrom;
		private final DateTime dateTimeTo;
		private final String pointFrom;
		private final String pointTo;
		private final ImmutableList<ApiVagon> vagons;

		ApiGetVagonsResult(ApiGetVagonsParam param, ITaskError taskError) {
			super(param, taskError);
			
			this.train = null;
			this.dateTimeFrom = null;
			this.dateTimeTo = null;
			this.pointFrom = null;
			this.pointTo = null;
			this.vagons = null;
		}

		ApiGetVagonsResult(ApiGetVagonsParam param, Document doc) {
			super(param, doc);

			if (isValidResult()) {
				// Only the first "item" under the root element is read; the header values and the
				// carriage list all sit inside it.
				Element elem = ApiUtils.getChildElem(doc.getDocumentElement(), "item");
				
				this.train = ApiUtils.getString(elem, "train");
				// ApiUtils.getDateTime combines the separate date and time children into one
				// DateTime; the same is done for the arrival end.
				this.dateTimeFrom = ApiUtils.getDateTime(elem, "date_from", "time_from");
				this.dateTimeTo = ApiUtils.getDateTime(elem, "date_to", "time_to");
				this.pointFrom = ApiUtils.getString(elem, "point_from");
				this.pointTo = ApiUtils.getString(elem, "point_to");
				
				ImmutableList.Builder<ApiVagon> builder = ImmutableList.builder();
				
				// Each element ApiUtils finds under "vagon" and "item" becomes one ApiVagon, in
				// document order.
				for (Element item : ApiUtils.getChildElems(elem, "vagon", "item"))
					builder.add(new ApiVagon(item));
				
				this.vagons = builder.build();
			} else {
				this.train = null;
				this.dateTimeFrom = null;
				this.dateTimeTo = null;
				this.pointFrom = null;
				this.pointTo = null;
				this.vagons = null;
			}
		}

		ApiGetVagonsResult(ApiDataInput d) {
			super(d);

			// Payload is read only for a valid result, matching the branch in save.
			if (isValidResult()) {
				this.train = d.readString();
				this.dateTimeFrom = d.readDateTime();
				this.dateTimeTo = d.readDateTime();
				this.pointFrom = d.readString();
				this.pointTo = d.readString();
				this.vagons = d.readImmutableList(ApiVagon.CREATOR);
			} else {
				this.train = null;
				this.dateTimeFrom = null;
				this.dateTimeTo = null;
				this.pointFrom = null;
				this.pointTo = null;
				this.vagons = null;
			}
		}
		
		/**
		 * Header fields go first, then the carriage list; the stream constructor reads them in
		 * that order.
		 */
		@Override
		public void save(ApiDataOutput d, int flags) {
			super.save(d, flags);
			
			if (isValidResult()) {
				d.write(train);
				d.write(dateTimeFrom);
				d.write(dateTimeTo);
				d.write(pointFrom);
				d.write(pointTo);
				d.write(vagons, flags);
			}
		}

		public ImmutableList<ApiVagon> getVagons() { return vagons; }
		
		
		public static final ApiCreator<ApiGetVagonsResult> CREATOR = new ApiCreator<ApiGetVagonsResult>() {
	    	public ApiGetVagonsResult create(ApiDataInput d) { return new ApiGetVagonsResult(d); }
	    	public ApiGetVagonsResult[] newArray(int size) { return new ApiGetVagonsResult[size]; }
	    };
	    
		
	}
	
	/**
	 * One carriage of a train with its type, class, price, plan flag and berth counts.
	 */
	public static class ApiVagon extends ApiParcelable {
		
		public static final String CLASS_UNDEFINED = "N";
		
		private final String vagonId;
		private final String vagonNumber;
		private final String vagonType;
		private final String vagonTypeDesc;
		private final ApiVagonType vagonTypeEnum;
		private final boolean hasPlan;
		private final String vagonClass;
		private final ApiPrice price;
		private final int up;
		private final int down;
		private final int sideUp;
		private final int sideDown;
		private final int freeSeats;

		ApiVagon(Element elem) {
			vagonId = ApiUtils.getString(elem, "vagon_id");
			vagonNumber =  ApiUtils.getString(elem, "vagon_number");
			vagonType = ApiUtils.getString(elem, "vagon_type");
			vagonTypeDesc = ApiUtils.getString(elem, "vagon_type_descr");
			// The enum value is looked up from the raw vagonType string, so both are kept and stay
			// consistent after parsing.
			vagonTypeEnum = ApiEnums.ApiVagonType.getItemByIdOrDefault(vagonType);
			hasPlan = ApiUtils.getBool(elem, "has_plan");
			vagonClass = ApiUtils.getString(elem, "vagon_class");
			String currency = ApiUtils.getString(elem, "currency");
			// The price is read with getIntE3 and paired with the separately read currency string
			// to build one ApiPrice.
			int priceE3 = ApiUtils.getIntE3(elem, "price");
			price =  new ApiPrice(priceE3, currency);

			// Berth counts by position and the total free seats are read as ints from keys named
			// "Up", "Down", "SideUp", "SideDown" and "free_seats".
			up = ApiUtils.getInt(elem, "Up");
			down = ApiUtils.getInt(elem, "Down");
			sideUp = ApiUtils.getInt(elem, "SideUp");
			sideDown = ApiUtils.getInt(elem, "SideDown");
			freeSeats = ApiUtils.getInt(elem, "free_seats");

		}

		/**
		 * Thirteen fields, read in the exact order save writes them; enum and price are nested
		 * objects.
		 */
		ApiVagon(ApiDataInput d) {
			this.vagonId = d.readString();
			this.vagonNumber = d.readString();
			this.vagonType = d.readString();
			this.vagonTypeDesc = d.readString();
			this.vagonTypeEnum = d.readObject(ApiEnums.ApiVagonType.CREATOR);
			this.hasPlan = d.readBoolean();
			this.vagonClass = d.readString();
			this.price = d.readObject(ApiGetRoutes.ApiPrice.CREATOR);
			this.up = d.readInt();
			this.down = d.readInt();
			this.sideUp = d.readInt();
			this.sideDown = d.readInt();
			this.freeSeats = d.readInt();
		}

		/**
		 * Order must match the ApiDataInput constructor field for field.
		 */
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(vagonId);
			d.write(vagonNumber);
			d.write(vagonType);
			d.write(vagonTypeDesc);
			d.write(vagonTypeEnum, flags);
			d.write(hasPlan);
			d.write(vagonClass);
			d.write(price, flags);
			d.write(up);
			d.write(down);
			d.write(sideUp);
			d.write(sideDown);
			d.write(freeSeats);
		}


		public String getVagonId() { return vagonId; }
		public String getVagonNumber() { return vagonNumber; }
		public String getVagonType() { return vagonType; }
		public String getVagonTypeDesc() { return vagonTypeDesc; }
		public ApiEnums.ApiVagonType getVagonTypeEnum() { return vagonTypeEnum; }
		public boolean getHasPlan() { return hasPlan; }
		public String getVagonClass() { return vagonClass; }
		public ApiGetRoutes.ApiPrice getPrice() { return price; }

		public int getUp() { return up; }

		public int getDown() { return down; }

		public int getSideUp() { return sideUp; }

		public int getSideDown() { return sideDown; }

		public int getFreeSeats() { return freeSeats; }


		public static final ApiCreator<ApiVagon> CREATOR = new ApiCreator<ApiVagon>() {
			public ApiVagon create(ApiDataInput d) { return new ApiVagon(d); }
			public ApiVagon[] newArray(int size) { return new ApiVagon[size]; }
		};

	}
	
	
	/**
	 * Request for bus seats on one interval; only interval_id is posted, with no currency.
	 */
	public static class ApiGetFreeSeatsBusParam extends ApiParam {
		
		private final String intervalId;
		
		public ApiGetFreeSeatsBusParam(String intervalId) {
			this.intervalId = intervalId;
		}
		
		/**
		 * A single string is the whole saved form.
		 */
		ApiGetFreeSeatsBusParam(ApiDataInput d) {
			this.intervalId = d.readString();

		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(intervalId);
		}

		@Override
		protected String getFuncName() {
			return "get_free_seats";
		}

		@Override
		public void addPostParams(ITaskContext context, ITask task, Map<String, String> params) {
    		ApiUtils.addParam(params, "interval_id", intervalId);
		}

		/**
		 * Returns the general IApiResult type; the object is always an ApiGetFreeSeatsBusResult.
		 */
		@Override
		protected IApiResult createResult(ITaskContext context, Document doc) {
			return new ApiGetFreeSeatsBusResult(this, doc);
		}
		
		@Override
		public IApiResult createErrorResult(ITaskError taskError) {
			return new ApiGetFreeSeatsBusResult(this, taskError);
		}
		
		
		public static final ApiCreator<ApiGetFreeSeatsBusParam> CREATOR = new ApiCreator<ApiGetFreeSeatsBusParam>() {
	    	public ApiGetFreeSeatsBusParam create(ApiDataInput d) { return new ApiGetFreeSeatsBusParam(d); }
    		public ApiGetFreeSeatsBusParam[] newArray(int size) { return new ApiGetFreeSeatsBusParam[size]; }
	    };
		
	}
	
	/**
	 * Seats of one or more buses. bus, plan and seats are parallel lists: index i in each
	 * describes the same bus, and amountOfBuses counts them. Fields are not final because the
	 * parsing constructor fills them on separate branches and may return early.
	 */
	public static class ApiGetFreeSeatsBusResult extends ApiResult<ApiGetFreeSeatsBusParam> {
		
		private ImmutableList<String> bus;
		private int amountOfBuses;
		private ImmutableList<ImmutableList<ApiFreeSeat>> seats;
		private ImmutableList<Integer> plan;

		/**
		 * On error plan is not assigned and stays null along with bus and seats.
		 */
		ApiGetFreeSeatsBusResult(ApiGetFreeSeatsBusParam param, ITaskError taskError) {
			super(param, taskError);
			
			bus = null;
			amountOfBuses = 0;
			seats = null;
		}

		/**
		 * Parsing is driven by how many "item" children the root element has: none, several, or
		 * exactly one.
		 */
		ApiGetFreeSeatsBusResult(ApiGetFreeSeatsBusParam param, Document doc) {
			super(param, doc);
			
			List<Element> elemList = ApiUtils.getChildElems(doc.getDocumentElement(), "item");
			ImmutableList.Builder<String> busBuilder = ImmutableList.builder() ;
			ImmutableList.Builder<Integer> planBuilder = ImmutableList.builder();
			ImmutableList.Builder<ApiFreeSeat> builder;
			ImmutableList.Builder<ImmutableList<ApiFreeSeat>> seatsBuilder =  ImmutableList.builder();
			amountOfBuses = 0;
			// With no items, the reason text is read from the root's children. Only "no_seat" sets
			// ERROR_NO_SEAT; in every empty case the constructor returns with bus, plan and seats
			// null and amountOfBuses 0.
			if (elemList.isEmpty()){
				// without items the second child node carries the reason, e.g. "no_seat"
				Node secondChild = doc.getDocumentElement().getChildNodes().item(1);
				String firstChild = secondChild.getFirstChild().getNodeValue();

				if (firstChild.equals("no_seat")){
					setError(ApiError.ERROR_NO_SEAT);
				}
				return;
			} else if (elemList.size() > 1){
				for (Element elem : elemList) {
					// A fresh builder per bus keeps each bus's seats in its own list.
					builder = ImmutableList.builder();
					busBuilder.add(ApiUtils.getString(elem, "bustype_id"));

					// The plan flag is kept as an int per bus; hasPlan later tests it for the
					// value 1.
					planBuilder.add(ApiUtils.getInt(elem, "has_plan"));
					for (Element busSeats : ApiUtils.getChildElems(elem, "free_seat", "item"))
						builder.add(new ApiFreeSeat(busSeats));

					seatsBuilder.add(builder.build());
					amountOfBuses++;
				}

				seats = seatsBuilder.build();
				bus = busBuilder.build();
				plan = planBuilder.build();
			} else {
				builder = ImmutableList.builder();
				Element elem = ApiUtils.getChildElem(doc.getDocumentElement(), "item");
				busBuilder.add(ApiUtils.getString(elem, "bustype_id"));
				planBuilder.add(ApiUtils.getInt(elem, "has_plan"));

				for (Element busSeats : ApiUtils.getChildElems(elem, "free_seat", "item"))
					builder.add(new ApiFreeSeat(busSeats));
				seatsBuilder.add(builder.build());
				bus = busBuilder.build();
				plan = planBuilder.build();
				seats = seatsBuilder.build();
				amountOfBuses++;
			}
		}

		/**
		 * Reads bus names, plan flags and the count, then that many seat lists. When the saved
		 * count is 0, the number of bus names is used instead; for example, three names with count
		 * 0 read three lists.
		 */
		ApiGetFreeSeatsBusResult(ApiDataInput d) {
			super(d);

			if (isValidResult()) {
				this.bus = d.readStrings();
				this.plan = d.readIntegers();
				this.amountOfBuses = d.readInt();
				ImmutableList.Builder<ImmutableList<ApiFreeSeat>> listBuilder;
				int itemCount = (amountOfBuses == 0) ? bus.size(): amountOfBuses;
				listBuilder = ImmutableList.builder();
				for (int i = 0; i < itemCount; i++){
					listBuilder.add(d.readImmutableList(ApiFreeSeat.CREATOR));
				}
				this.seats = listBuilder.build();
			} else {
				bus = null;
				plan = null;
				amountOfBuses = 0;
				seats = null;
			}
		}

		/**
		 * Writes the same items in the same order the stream constructor reads them.
		 */
		@Override
		public void save(ApiDataOutput d, int flags) {
			super.save(d, flags);
			
			if (isValidResult()) {
				d.writeStrings(bus);
				d.writeIntegers(plan);
				d.write(amountOfBuses);
				// Uses the same count rule as the reader so both sides agree on how many seat
				// lists follow; seats must hold at least itemCount lists.
				int itemCount = (amountOfBuses == 0) ? bus.size(): amountOfBuses;
				for (int i = 0; i < itemCount; i++){
					d.write(seats.get(i), flags);
				}
				
			}
		}

		public ImmutableList<String> getBus() { return bus; }
		public ImmutableList<Integer> getPlan() { return plan; }

		/**
		 * True if any plan entry equals 1, skipping null entries. For example, [0, 1] gives true,
		 * and a null plan gives false.
		 */
		public boolean hasPlan(){
			boolean has = false;
			if (plan != null)
				for (Integer i : plan){
					if (i != null && i.intValue() == 1){
						has = true;
					}
				}
			return has;
		}

		/**
		 * number is a zero-based index in item order, matching getBus and getPlan. An index
		 * outside the list makes ImmutableList.get throw IndexOutOfBoundsException, and a result
		 * without seats has a null list.
		 */
		public ImmutableList<ApiFreeSeat> getSeatsFromBusWithNumber(int number){
			return seats.get(number);
		}

		public static final ApiCreator<ApiGetFreeSeatsBusResult> CREATOR = new ApiCreator<ApiGetFreeSeatsBusResult>() {
	    	public ApiGetFreeSeatsBusResult create(ApiDataInput d) { return new ApiGetFreeSeatsBusResult(d); }
	    	public ApiGetFreeSeatsBusResult[] newArray(int size) { return new ApiGetFreeSeatsBusResult[size]; }
	    };
	    
	    
	}
	
	/**
	 * One bus seat. It can be built from an XML element, from a GetFreeSeatsResponse.SeatItem, or
	 * from a stream.
	 */
	public static class ApiFreeSeat extends ApiParcelable {

		private final String seatNumber;
		private final boolean seatFree;
		private final String seatPrice;
		private final String seatProvision;
		private final String seatCurrency;
		private final String seatGender;
		private final String seatTypeDesc;

		ApiFreeSeat(Element elem) {
			seatNumber = ApiUtils.getString(elem, "seat_number");
			// Status is read from the "free_seat" key with getBoolDef, unlike the "seat_free" key
			// that ApiCoupeSeat reads with getBool.
			seatFree = ApiUtils.getBoolDef(elem, "free_seat");
			seatPrice = ApiUtils.getString(elem, "seat_price");
			seatProvision = ApiUtils.getString(elem, "seat_provision");
			seatCurrency =  ApiUtils.getString(elem, "seat_currency");
			seatGender = ApiUtils.getString(elem, "seat_gender");
			seatTypeDesc = ApiUtils.getString(elem, "seat_type_descr");
		}

		/**
		 * Copies each field one to one from an already parsed response item, with no XML involved.
		 */
		ApiFreeSeat(GetFreeSeatsResponse.SeatItem elem) {
			seatNumber = elem.getSeatNumber();
			seatFree = elem.isSeatFree();
			seatPrice = elem.getSeatPrice();
			seatProvision = elem.getSeatProvision();
			seatCurrency =  elem.getSeatCurrency();
			seatGender = elem.getSeatGender();
			seatTypeDesc = elem.getSeatTypeDesc();
		}

		/**
		 * Seven fields, read in the exact order save writes them.
		 */
		ApiFreeSeat(ApiDataInput d) {
			this.seatNumber = d.readString();
			this.seatFree = d.readBoolean();
			this.seatPrice = d.readString();
			this.seatProvision = d.readString();
			this.seatCurrency = d.readString();
			this.seatGender = d.readString();
			this.seatTypeDesc = d.readString();
	
		}
		
		/**
		 * Order must match the ApiDataInput constructor, or every field after the change reads the
		 * wrong value.
		 */
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(seatNumber);
			d.write(seatFree);
			d.write(seatPrice);
			d.write(seatProvision);
			d.write(seatCurrency);
			d.write(seatGender);
			d.write(seatTypeDesc);
		}


		public String getSeatNumber() { return seatNumber; }
		public boolean isSeatFree() { return seatFree; }

		public String getSeatPrice() { return seatPrice; }
		
		public String getSeatProvision() { return seatProvision; }
		
		public String getSeatCurrency() { return seatCurrency; }
		
		public String getSeatGender() { return seatGender; }

	    
		/**
		 * Used by readImmutableList to rebuild each seat of a bus's seat list.
		 */
		public static final ApiCreator<ApiFreeSeat> CREATOR = new ApiCreator<ApiFreeSeat>() {
	    	public ApiFreeSeat create(ApiDataInput d) { return new ApiFreeSeat(d); }
	    	public ApiFreeSeat[] newArray(int size) { return new ApiFreeSeat[size]; }
	    };

		
	}

}

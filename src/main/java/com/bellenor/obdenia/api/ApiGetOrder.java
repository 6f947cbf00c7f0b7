/*
 * Converts an order response from the server into value objects and writes them to, and reads them
 * from, a data stream. ApiOrder is the root. Its constructor walks the response and builds one
 * ApiOrderRoute per route; each route holds an ApiTrip and its ApiOrderPassenger entries, each
 * passenger holds an ApiOrderTicket with its luggage, and each payment system becomes an
 * ApiPaySystem with its ApiPayVariant options. Every class also has a constructor that reads an
 * ApiDataInput, reached through its CREATOR, and a save method that writes the same fields; the
 * two must keep the same order and count. Missing response blocks are mostly replaced with empty
 * strings, empty lists or zero-based prices, and two static helpers at the end pick out routes
 * whose trip has an open date.
 */
package com.bellenor.obdenia.api;

import android.text.TextUtils;

import com.bellenor.obdenia.api.ApiEnums.ApiDocType;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.api.ApiTrips.ApiTrip;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Groups the order value types and the open-date route helpers; it holds no state of its own.
 */
public class ApiGetOrder {
	
	/**
	 * One payment option of a payment system, copied from a PaymentSystemOption; its text is taken
	 * from the option's total.
	 */
	public static class ApiPayVariant extends ApiBase.ApiParcelable {
		private final String url;
		private final String text;
		private String amount;
		private String currency;
		private String json;
		private String icon;
		
		/**
		 * Amount, currency, JSON data and icon become empty strings when null, while url and text
		 * are kept exactly as given and may stay null.
		 */
		ApiPayVariant(PaymentSystemOption item) {
			this.url = item.getUrl();
			this.amount = item.getAmount();
			this.currency = item.getCurrency();
			this.json = item.getJsonData();
			this.text = item.getTotal();
			this.icon = item.getIcon();
			if (amount == null) amount = "";
			if (currency == null) currency = "";
			if (json == null) json = "";
			if (icon == null) icon = "";
		}
		
		
		/**
		 * Reads the six strings in the order save writes them: url, amount, currency, json, text,
		 * icon, so text comes fifth in the stream although it is declared second.
		 */
		ApiPayVariant(ApiDataInput in) {
			this.url = in.readString();
			this.amount = in.readString();
			this.currency = in.readString();
			this.json = in.readString();
			this.text = in.readString();
			this.icon = in.readString();
		}
		
		/**
		 * Factory used by readObject and readImmutableList to rebuild variants from a stream;
		 * newArray only allocates an empty array of the requested size.
		 */
		public static final ApiCreator<ApiPayVariant> CREATOR = new ApiCreator<ApiPayVariant>() {
			public ApiPayVariant create(ApiDataInput in) {
				return new ApiPayVariant(in);
			}
			
			public ApiPayVariant[] newArray(int size) {
				return new ApiPayVariant[size];
			}
		};

		/**
		 * The write order must mirror the reading constructor: adding a field here without the
		 * matching read there shifts every string that follows it.
		 */
		@Override
		public void save(ApiDataOutput out, int flags) {
			out.write(url);
			out.write(amount);
			out.write(currency);
			out.write(json);
			out.write(text);
			out.write(icon);
		}

		public String getUrl() { return url; }
		public String getText() { return text; }
		public String getAmount() { return amount; }
		public String getCurrency() { return currency; }
		public String getJson() { return json; }
		public String getIcon() { return icon; }
	}
	
	/**
	 * A payment system offered for the order, with its option list and accepted card types; it is
	 * Serializable in addition to having the stream form.
	 */
	public static class ApiPaySystem extends ApiBase.ApiParcelable implements Serializable {
		private final String type;
		private final String title;
		private final String descHtml;
		private String iconUrl;
		private final String url;
		private final String type_pay;
		private ImmutableList<ApiPayVariant> payVariants;
		private final ImmutableList<String> cardTypes;

		/**
		 * A null option list or card-type list yields an empty immutable list, so both getters
		 * return a list even when the response had none.
		 */
		ApiPaySystem(PaymentSystem item) {
			this.type = item.getType();
			this.title = item.getTitle();
			this.descHtml = item.getDesc();
			this.iconUrl = item.getIcon();
			this.url = item.getUrl();
			ImmutableList.Builder<ApiPayVariant> payVariantsBuilder = ImmutableList.builder();
			if (item.getListPayVariants() != null) {
				for (PaymentSystemOption paymentSystemOption : item.getListPayVariants()) {
					payVariantsBuilder.add(new ApiPayVariant(paymentSystemOption));
				}
			}
			this.payVariants = payVariantsBuilder.build();
			// Card types are flattened: each CardType adds all its items in order and duplicates
			// are kept, so groups [a, b] and [b] give [a, b, b].
			ImmutableList.Builder<String> cardTypesBuilder = ImmutableList.builder();
			if (item.getListCardTypes() != null) {
				for (CardType cardType : item.getListCardTypes()) {
					for (String card : cardType.getListItems()) {
						cardTypesBuilder.add(card);
					}
				}
			}
			this.cardTypes = cardTypesBuilder.build();
			this.type_pay = item.getTypePay();
		}
		
		/**
		 * Reads fields in the order save writes them, with the options as an ApiPayVariant list
		 * and the card types as a string list.
		 */
		ApiPaySystem(ApiDataInput in) {
			this.type = in.readString();
			this.title = in.readString();
			this.descHtml = in.readString();
			this.iconUrl = in.readString();
			this.url = in.readString();
			this.payVariants = in.readImmutableList(ApiPayVariant.CREATOR);
			this.cardTypes = in.readStrings();
			this.type_pay = in.readString();
		}
		
		public static final ApiCreator<ApiPaySystem> CREATOR = new ApiCreator<ApiPaySystem>() {
			public ApiPaySystem create(ApiDataInput in) {
				return new ApiPaySystem(in);
			}
			
			public ApiPaySystem[] newArray(int size) {
				return new ApiPaySystem[size];
			}
		};
		
		/**
		 * Returns a shallow copy that shares the lists and strings; calling setIconUrl or
		 * setPayVariants on the copy replaces only the copy's references and leaves this instance
		 * as it was.
		 */
		public ApiPaySystem getCloneOfApyPaySystem() {
			return new ApiPaySystem(this);
		}
		
		/**
		 * Field-by-field copy behind getCloneOfApyPaySystem; a new field must be copied here too,
		 * otherwise a final one will not compile and a non-final one will be null in clones.
		 */
		ApiPaySystem(ApiPaySystem ps) {
			this.type = ps.type;
			this.title = ps.title;
			this.descHtml = ps.descHtml;
			this.iconUrl = ps.iconUrl;
			this.url = ps.url;
			this.payVariants = ps.payVariants;
			this.cardTypes = ps.cardTypes;
			this.type_pay = ps.type_pay;
		}

		/**
		 * type_pay is written last to match the reading constructor, even though the response
		 * constructor assigns it after the two lists.
		 */
		@Override
		public void save(ApiDataOutput out, int flags) {
			out.write(type);
			out.write(title);
			out.write(descHtml);
			out.write(iconUrl);
			out.write(url);
			out.write(payVariants, flags);
			out.writeStrings(cardTypes);
			out.write(type_pay);
		}

		public String getType() { return type; }
		public String getTitle() { return title; }
		public String getDescHtml() { return descHtml; }
		public String getIconUrl() { return iconUrl; }
		public String getUrl() { return url; }
		public ImmutableList<ApiPayVariant> getPayVariants() { return payVariants; }
		public ImmutableList<String> getCardTypes() { return cardTypes; }
		/**
		 * Icon URL and option list are the only fields that can change after construction; such
		 * changes are not seen by instances made with the clone method.
		 */
		public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
		public void setPayVariants(ImmutableList<ApiPayVariant> payVariants) { this.payVariants = payVariants; }
		public String getType_pay() { return type_pay; }
		
	}
	
	/**
	 * Ticket issued for one passenger, with the luggage attached to it.
	 */
	public static class ApiOrderTicket extends ApiBase.ApiParcelable {
		private final String ticketId;
		private final String security;
		private final String ticketStatus;
		private final ImmutableList<ApiGetDiscount.ApiLuggageInfo> luggage;

		/**
		 * Each OrderBaggage becomes an ApiLuggageInfo in list order; a null luggage list gives an
		 * empty one.
		 */
		ApiOrderTicket(OrderTicket item) {
			this.ticketId = item.getTicketId();
			this.security = item.getSecurity();
			this.ticketStatus = item.getTicketStatus();
			ImmutableList.Builder<ApiGetDiscount.ApiLuggageInfo> luggageBuilder = new ImmutableList.Builder<ApiGetDiscount.ApiLuggageInfo>();
			if (item.getLuggage() != null) {
				for (OrderBaggage orderBaggage : item.getLuggage()) {
					luggageBuilder.add(new ApiGetDiscount.ApiLuggageInfo(orderBaggage));
				}
			}
			this.luggage = luggageBuilder.build();
		}

		ApiOrderTicket(ApiDataInput in) {
			this.ticketId = in.readString();
			this.security = in.readString();
			this.ticketStatus = in.readString();
			this.luggage = in.readImmutableList(ApiGetDiscount.ApiLuggageInfo.CREATOR);
		}
		
		public static final ApiCreator<ApiOrderTicket> CREATOR = new ApiCreator<ApiOrderTicket>() {
			public ApiOrderTicket create(ApiDataInput in) {
				return new ApiOrderTicket(in);
			}
			
			public ApiOrderTicket[] newArray(int size) {
				return new ApiOrderTicket[size];
			}
		};

		@Override
		public void save(ApiDataOutput out, int flags) {
			out.write(ticketId);
			out.write(security);
			out.write(ticketStatus);
			// Writes an empty list when luggage is null, so the reader finds a list record after
			// the three strings in both branches.
			if (luggage != null)
				out.write(luggage, flags);
			else
				out.write(ImmutableList.<ApiGetDiscount.ApiLuggageInfo>of(), flags);
		}

		public String getTicketId() { return ticketId; }
		public String getSecurity() { return security; }
		public ImmutableList<ApiGetDiscount.ApiLuggageInfo> getLuggage() { return luggage; }

	}
	
	/**
	 * One passenger of a route, holding identity, document, price and seat data plus the ticket
	 * issued for that passenger.
	 */
	public static class ApiOrderPassenger extends ApiBase.ApiParcelable {
		private final String clientId;
		private final String clientName;
		private final String clientSurname;
		private final String clientMiddleName;
		private final DateTime birthDate;
		private final ApiDocType docType;
		private final String docNumber;
		private final DateTime docExpireDate;
		private final String citizenship;
		private final String gender;
		private final ApiGetRoutes.ApiPrice price;
		private final ApiGetRoutes.ApiPrice priceTrf;
		private final String seat;
		private final String discount;
		private final String changes;
		private final ApiOrderTicket ticket;

		ApiOrderPassenger(OrderPassenger item) {
			this.clientId = item.getClientId();
			this.clientName = item.getClientName();
			this.clientSurname = item.getClientSurname();
			this.clientMiddleName = item.getClientMiddleName();
			this.birthDate = ApiUtils.getDate(item.getBirthDate());
			this.docType = ApiDocType.getItemByIdOrDefault(ApiUtils.getInt(item.getDocType()));
			this.docNumber = item.getDocNumber();
			this.docExpireDate = ApiUtils.getDate(item.getDocExpireDate());
			this.citizenship = item.getCitizenship();
			this.gender = item.getGender();
			// The fare uses the order currency from getCurrency, while the tariff uses its own
			// getCurrencyTariff, so the two prices can be in different currencies.
			this.price = new ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(item.getPrice()), item.getCurrency());
			this.priceTrf = new ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(item.getTariff()), item.getCurrencyTariff());
			this.seat = item.getSeat();
			this.discount = ApiUtils.getStringNoZero(item.getDiscountName());
			this.changes = ApiUtils.getStringNoZero(item.getAllowChanges());
			this.ticket = new ApiOrderTicket(item.getTicket());
		}
		
		/**
		 * Nested values are rebuilt through the CREATOR of ApiDocType, ApiPrice and
		 * ApiOrderTicket, in the same positions where save writes them.
		 */
		ApiOrderPassenger(ApiDataInput in) {
			this.clientId = in.readString();
			this.clientName = in.readString();
			this.clientSurname = in.readString();
			this.clientMiddleName = in.readString();
			this.birthDate = in.readDateTime();
			this.docType = in.readObject(ApiDocType.CREATOR);
			this.docNumber = in.readString();
			this.docExpireDate = in.readDateTime();
			this.citizenship = in.readString();
			this.gender = in.readString();
			this.price = in.readObject(ApiGetRoutes.ApiPrice.CREATOR);
			this.priceTrf = in.readObject(ApiGetRoutes.ApiPrice.CREATOR);
			this.seat = in.readString();
			this.discount = in.readString();
			this.changes = in.readString();
			this.ticket = in.readObject(ApiOrderTicket.CREATOR);
		}
		
		public static final ApiCreator<ApiOrderPassenger> CREATOR = new ApiCreator<ApiOrderPassenger>() {
			public ApiOrderPassenger create(ApiDataInput in) {
				return new ApiOrderPassenger(in);
			}
			
			public ApiOrderPassenger[] newArray(int size) {
				return new ApiOrderPassenger[size];
			}
		};

		/**
		 * Sixteen values in the reading constructor's order; the document type, both prices and
		 * the ticket are written as nested objects with flags, and the two dates as DateTime
		 * values.
		 */
		@Override
		public void save(ApiDataOutput out, int flags) {
			out.write(clientId);
			out.write(clientName);
			out.write(clientSurname);
			out.write(clientMiddleName);
			out.write(birthDate);
			out.write(docType, flags);
			out.write(docNumber);
			out.write(docExpireDate);
			out.write(citizenship);
			out.write(gender);
			out.write(price, flags);
			out.write(priceTrf, flags);
			out.write(seat);
			out.write(discount);
			out.write(changes);
			out.write(ticket, flags);
		}
		
		public String getClientId() { return clientId; }
		public String getClientName() { return clientName; }
		public DateTime getBirthDate() { return birthDate; }
		public ApiDocType getDocType() { return docType; }
		public String getDocNumber() { return docNumber; }
		public DateTime getDocExpireDate() { return docExpireDate; }
		public String getCitizenship() { return citizenship; }
		public String getGender() { return gender; }
		public String getClientSurname() { return clientSurname; }
		public String getClientMiddleName() {return clientMiddleName;}
		public ApiGetRoutes.ApiPrice getPrice() { return price; }
		public String getSeat() { return seat; }
		public String getDiscount() { return discount; }
		public String getChanges() { return changes; }
		public ApiOrderTicket getTicket() { return ticket; }
	}
	
	/**
	 * One leg of the order: its trip, its passengers and any routes offered for changing it.
	 */
	public static class ApiOrderRoute extends ApiBase.ApiParcelable {
		private final ApiTrip trip;
		private final ImmutableList<ApiOrderPassenger> passengers;
		private final ImmutableList<ApiGetRoutes.ChangeRoute> changeRoutes;
		private final boolean changeRoutesUnknown;


		/**
		 * The trip is built directly from the route item, followed by one ApiOrderPassenger per
		 * listed passenger in list order.
		 */
		ApiOrderRoute(OrderRoute item) {
			this.trip = new ApiTrip(item);

			ImmutableList.Builder<ApiOrderPassenger> builder = ImmutableList.builder();
			for (OrderPassenger orderPassenger : item.getListPassenger()) {
				builder.add(new ApiOrderPassenger(orderPassenger));
			}
			this.passengers = builder.build();

			// A null change-route list gives an empty list rather than a null field.
			ImmutableList.Builder<ApiGetRoutes.ChangeRoute> changeRouteBuilder = ImmutableList.builder();
			if (item.getListChangeRoutes() != null) {
				for (OrderChangeRoute routeChangeList : item.getListChangeRoutes()) {
					changeRouteBuilder.add(new ApiGetRoutes.ChangeRoute(routeChangeList));
				}
			}
			this.changeRoutes = changeRouteBuilder.build();
			// True only when the flag equals the string "1"; null, "0" or any other value gives
			// false, and Objects.equals avoids a NullPointerException when the flag is absent.
			this.changeRoutesUnknown = Objects.equals(item.getChangeRouteNotInfo(), "1");
		}
		
		ApiOrderRoute(ApiDataInput in) {
			this.trip = in.readObject(ApiTrip.CREATOR);
			this.passengers = in.readImmutableList(ApiOrderPassenger.CREATOR);
			this.changeRoutes = in.readImmutableList(ApiGetRoutes.ChangeRoute.CREATOR);
			this.changeRoutesUnknown = in.readBoolean();

		}
		
		public static final ApiCreator<ApiOrderRoute> CREATOR = new ApiCreator<ApiOrderRoute>() {
			public ApiOrderRoute create(ApiDataInput in) {
				return new ApiOrderRoute(in);
			}
			
			public ApiOrderRoute[] newArray(int size) {
				return new ApiOrderRoute[size];
			}
		};

		@Override
		public void save(ApiDataOutput out, int flags) {
			out.write(trip, flags);
			out.write(passengers, flags);
			// A null list is written as an empty one so the reader stays aligned, and the boolean
			// must follow it, because the reader takes it last.
			if (changeRoutes != null)
				out.write(changeRoutes, flags);
			else
				out.write(ImmutableList.<ApiGetRoutes.ChangeRoute>of(), flags);
			out.write(changeRoutesUnknown);
		}
		
		public ApiTrip getTrip() { return trip; }
		public ImmutableList<ApiOrderPassenger> getPassengers() { return passengers; }
		public ImmutableList<ApiGetRoutes.ChangeRoute> getChangeRoutes() { return changeRoutes; }
		public boolean isChangeRoutesUnknown() { return changeRoutesUnknown; }
	}
	
	/**
	 * The whole order: header, prices, routes, history dates, client contacts, promo data, paid
	 * amounts and payment systems.
	 */
	public static class ApiOrder extends ApiBase.ApiParcelable {
		/**
		 * Status values that other code can compare with getStatus; nothing in this class checks
		 * status against them.
		 */
		public static final String STATUS_CANCEL = "cancel";
		public static final String STATUS_CONFIRMATION = "confirmation";
		public static final String STATUS_RESERVE = "reserve";
		public static final String STATUS_RESERVE_OK = "reserve_ok";
		public static final String STATUS_BUY = "buy";
		public static final String STATUS_OPEN = "open";


		private final String orderId;
		private final String security;
		private final String seatTitle;
		private final String seatSubtitle;
		private final String seatDesc;
		private final String seatBtn1;
		private final String seatBtn2;
		private String status;
		private final ApiPrice price;
		private final ApiPrice priceTax;
		private final ImmutableList<ApiOrderRoute> routes;
		private final DateTime date;
		private final DateTime reservationUntil;
		private final DateTime reservationUntilPlusMin;
		/**
		 * Raw minutes string, kept alongside the computed deadline so that it is written and read
		 * back together with it.
		 */
		String reservationMinutes;
		private final String url;
		private final DateTime dateReservationOk;
		private final String nameReservationOk;
		private final DateTime dateBuy;
		private final String nameBuy;
		private final DateTime dateCancel;
		private final String nameCancel;
		private final String cardNumber;
		private final String email;
		private final String phone;
		private final String phone2;
		private final String info;
		private AdResponse reklama;
		private final String promoValue;
		private final ApiPrice promoDiscount;

		private final ApiPrice payed;
		private final ApiPrice payedBack;

		private final ImmutableList<ApiPaySystem> systems;
		
		public ApiOrder(OrderResponse item) {
			this.orderId = item.getOrderId();
			this.security = item.getSecurity();
			this.reklama = item.getReklama();
			// The seat fields come from the order-change alert; without an alert all five are
			// empty strings, so seatChanged reports false.
			if (item.getOrderChangeAlert() != null) {
				this.seatTitle = item.getOrderChangeAlert().getSafeTitle();
				this.seatSubtitle = item.getOrderChangeAlert().getSafeSubtitle();
				this.seatDesc = item.getOrderChangeAlert().getSafeDescription();
				this.seatBtn1 = item.getOrderChangeAlert().getBtn1();
				this.seatBtn2 = item.getOrderChangeAlert().getBtn2();
			} else {
				this.seatTitle = this.seatSubtitle = this.seatDesc = this.seatBtn1 = this.seatBtn2 = "";
			}
			this.status = item.getStatus();
			this.url = item.getUrl();

			// Promo data is used only when the block exists, has a price and its valid flag is
			// exactly "1"; for example valid "0" or a null price gives an empty name and a
			// discount built from "0" in the order currency.
			if (item.getPromocodeInfo() != null && item.getPromocodeInfo().getPromocodePrice() != null && Objects.equals(item.getPromocodeInfo().getPromocodeValid(), "1")) {
				this.promoValue = item.getPromocodeInfo().getSafePromocodeName();
				this.promoDiscount = new ApiPrice(ApiUtils.getIntE3(item.getPromocodeInfo().getPromocodePrice()), item.getCurrency());
			} else {
				this.promoValue = "";
				this.promoDiscount = new ApiPrice(ApiUtils.getIntE3("0"), item.getCurrency());
			}
			this.price = new ApiPrice(ApiUtils.getIntE3(item.getPrice()), item.getCurrency());
			this.priceTax = new ApiPrice(ApiUtils.getIntE3(item.getPriceTax()), item.getCurrency());
			ImmutableList.Builder<ApiOrderRoute> routesBuilder = ImmutableList.builder();
			if (item.getListRoutes() != null) {
				for (OrderRoute route : item.getListRoutes()) {
					routesBuilder.add(new ApiOrderRoute(route));
				}
			}
			this.routes = routesBuilder.build();

			// Paid and refunded amounts come from the history entry whose order id matches this
			// order. The loop has no break, so the last match wins: for ids A, B, A the third
			// entry is used. With no history, no order list or no match, both amounts are built
			// from "0".
			if (item.getOrderHistoryItem() != null) {
				if (item.getOrderHistoryItem().getOrders() != null) {
					OrderHistoryOrderItem orderHistoryOrderItem = null;
					for (OrderHistoryOrderItem order : item.getOrderHistoryItem().getOrders()) {
						if (Objects.equals(order.getOrderId(), item.getOrderId()))
							orderHistoryOrderItem = order;
					}
					if (orderHistoryOrderItem != null) {
						this.payed = new ApiPrice(ApiUtils.getIntE3(orderHistoryOrderItem.getAmount()), item.getCurrency());
						this.payedBack = new ApiPrice(ApiUtils.getIntE3(orderHistoryOrderItem.getAmountBack()), item.getCurrency());
					} else {
						this.payed = new ApiPrice(ApiUtils.getIntE3("0"), item.getCurrency());
						this.payedBack = new ApiPrice(ApiUtils.getIntE3("0"), item.getCurrency());
					}

				} else {
					this.payed = new ApiPrice(ApiUtils.getIntE3("0"), item.getCurrency());
					this.payedBack = new ApiPrice(ApiUtils.getIntE3("0"), item.getCurrency());
				}
			} else {
				this.payed = new ApiPrice(ApiUtils.getIntE3("0"), item.getCurrency());
				this.payedBack = new ApiPrice(ApiUtils.getIntE3("0"), item.getCurrency());
			}

			OrderHistory history = item.getHistory();

			// Each history date is taken from the history block; when the block is missing, null
			// goes to the converter and the matching names become empty strings.
			this.date = ApiUtils.getAttrDateTimeTicket(history != null ? history.getDate() : null);
			// Without a history block or a minutes value the minutes default to "0", so the
			// relative deadline below comes out as the current time.
			this.reservationMinutes = (history != null && !TextUtils.isEmpty(history.getReservationUntilMin()) ? history.getReservationUntilMin() : "0");
			// The cast truncates toward zero, so "15.9" gives 15 and "-2.5" gives -2; a
			// non-numeric string makes parseFloat throw NumberFormatException, and the whole
			// constructor fails.
			int reservationUntilMin = (int)Float.parseFloat(reservationMinutes);
			this.reservationUntil = ApiUtils.getAttrDateTimeTicket(history != null ? history.getReservationUntil() : null);
			// The deadline is relative to the moment of construction: minutes "30" with
			// construction at 10:00 gives 10:30. An instance read back from a stream keeps the
			// stored value and does not recompute it.
			this.reservationUntilPlusMin = new DateTime().plusMinutes(reservationUntilMin);
			this.dateReservationOk = ApiUtils.getAttrDateTimeTicket(history != null ? history.getDateReservationOk() : null);
			this.nameReservationOk = history != null ? history.getNameReservationOk() : "";
			this.dateBuy = ApiUtils.getAttrDateTimeTicket(history != null ? history.getDateBuy() : null);
			this.nameBuy = history != null ? history.getNameBuy() : "";
			this.dateCancel = ApiUtils.getAttrDateTimeTicket(history != null ? history.getDateCancel() : null);
			this.nameCancel = history != null ? history.getNameCancel() : "";

			// When the client block is missing, card number, email, both phones and info are empty
			// strings.
			OrderClient client = item.getClient();
			this.cardNumber = client != null ? client.getCardNumber() : "";
			this.email = client != null ? client.getEmail() : "";
			this.phone = client != null ? client.getPhone() : "";
			this.phone2 = client != null ? client.getPhone2() : "";
			this.info = client != null ? client.getInfo() : "";

			// A null payment-system list gives an empty list, so getSystems returns a list even
			// when the response had none.
			ImmutableList.Builder<ApiPaySystem> systemsBuilder = ImmutableList.builder();
			if (item.getListPaymentSystems() != null) {
				for (PaymentSystem system : item.getListPaymentSystems()) {
					systemsBuilder.add(new ApiPaySystem(system));
				}
			}
			this.systems = systemsBuilder.build();
		}
		
		/**
		 * Reads 33 values in exactly the order save writes them: the ad comes third, before
		 * status, and the promo discount and both paid amounts come after the payment systems.
		 */
		ApiOrder(ApiDataInput in) {
			this.orderId = in.readString();
			this.security = in.readString();
			this.reklama = in.readObject(AdResponse.CREATOR);
			this.status = in.readString();
			this.url = in.readString();
			this.seatTitle = in.readString();
			this.seatSubtitle = in.readString();
			this.seatDesc = in.readString();
			this.seatBtn1 = in.readString();
			this.seatBtn2 = in.readString();
			this.price = in.readObject(ApiPrice.CREATOR);
			this.priceTax = in.readObject(ApiPrice.CREATOR);
			this.routes = in.readImmutableList(ApiOrderRoute.CREATOR);
			this.date = in.readDateTime();
			this.reservationUntil = in.readDateTime();
			this.reservationUntilPlusMin = in.readDateTime();
			this.reservationMinutes = in.readString();
			this.dateReservationOk = in.readDateTime();
			this.nameReservationOk = in.readString();
			this.dateBuy = in.readDateTime();
			this.nameBuy = in.readString();
			this.dateCancel = in.readDateTime();
			this.nameCancel = in.readString();
			this.cardNumber = in.readString();
			this.email = in.readString();
			this.phone = in.readString();
			this.phone2 = in.readString();
			this.info = in.readString();
			this.promoValue = in.readString();
			this.systems = in.readImmutableList(ApiPaySystem.CREATOR);
			this.promoDiscount = in.readObject(ApiPrice.CREATOR);
			this.payed = in.readObject(ApiPrice.CREATOR);
			this.payedBack = in.readObject(ApiPrice.CREATOR);

		}
		
		public static final ApiCreator<ApiOrder> CREATOR = new ApiCreator<ApiOrder>() {
			public ApiOrder create(ApiDataInput in) {
				return new ApiOrder(in);
			}
			
			public ApiOrder[] newArray(int size) {
				return new ApiOrder[size];
			}
		};

		@Override
		public void save(ApiDataOutput out, int flags) {
			out.write(orderId);
			out.write(security);
			// A null ad is written as an AdResponse of five empty strings, so reading it back
			// gives that empty ad rather than null.
			if (reklama != null) {
				out.write(reklama, flags);
			} else {
				out.write(new AdResponse("","","","",""), flags);
			}
			out.write(status);
			out.write(url);
			out.write(seatTitle);
			out.write(seatSubtitle);
			out.write(seatDesc);
			out.write(seatBtn1);
			out.write(seatBtn2);
			out.write(price, flags);
			out.write(priceTax, flags);
			out.write(routes, flags);
			out.write(date);
			out.write(reservationUntil);
			out.write(reservationUntilPlusMin);
			out.write(reservationMinutes);
			out.write(dateReservationOk);
			out.write(nameReservationOk);
			out.write(dateBuy);
			out.write(nameBuy);
			out.write(dateCancel);
			out.write(nameCancel);
			out.write(cardNumber);
			out.write(email);
			out.write(phone);
			out.write(phone2);
			out.write(info);
			out.write(promoValue);
			out.write(systems, flags);
			out.write(promoDiscount, flags);
			out.write(payed, flags);
			out.write(payedBack, flags);
		}
		public String getOrderId() { return orderId; }
		/**
		 * Only title, subtitle and description count; button labels that are set on their own do
		 * not mark a seat change.
		 */
		public boolean seatChanged() { return !TextUtils.isEmpty(seatTitle) || !TextUtils.isEmpty(seatSubtitle) || !TextUtils.isEmpty(seatDesc); }
		public String getSeatTitle() { return seatTitle; }
		public String getSeatSubtitle() { return seatSubtitle; }
		public String getSeatDesc() { return seatDesc; }
		public String getSeatBtn1() { return seatBtn1; }
		public String getSeatBtn2() { return seatBtn2; }
		public String getStatus() { return status; }
		public ApiPrice getPrice() { return price; }
		public ApiPrice getPriceTax() { return priceTax; }
		public ApiPrice getPromoDiscount() { return promoDiscount; }

		public ApiPrice getPayed() { return payed; }
		public ApiPrice getPayedBack() { return payedBack; }

		public ImmutableList<ApiOrderRoute> getRoutes() { return routes; }
		public DateTime getReservationUntil() { return reservationUntil; }
		public DateTime getReservationUntilPlusMin() { return reservationUntilPlusMin; }
		public String getEmail() { return email; }
		public String getPhone() { return phone; }
		public String getPhone2() { return phone2; }
		public String getInfo() { return info; }
		public ImmutableList<ApiPaySystem> getSystems() { return systems; }
		public String getPromoValue() { return promoValue; }
		public String getSecurity() {return security;}
		public AdResponse getReklama() {return reklama;}
		/**
		 * Changes status in place; this is the only setter on ApiOrder.
		 */
		public void setStatus(String status) { this.status = status; }
		public DateTime getDate() { return date; }
	}

	/**
	 * Collects the routes whose trip reports an open date into a new list, in route order; an
	 * order with no routes gives an empty list.
	 */
	public static ArrayList<ApiOrderRoute> getRoutesWithOpenDate(ApiOrder order) {
		ArrayList<ApiOrderRoute> res = new ArrayList<>();
		for (ApiOrderRoute route : order.getRoutes()) {
			if (route.getTrip().isOpenDate()) {
				res.add(route);
			}
		}
		return res;
	}

	/**
	 * Returns at the first open-date route without checking the rest; returns false for an order
	 * with no routes.
	 */
	public static boolean isAnyWithOpenDate(ApiOrder order) {
		for (ApiOrderRoute route : order.getRoutes()) {
			if (route.getTrip().isOpenDate()) return true;
		}
		return false;
	}
}

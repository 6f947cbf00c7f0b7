/*
 * Defines the place types of the API: the IApiStop interface for a named stop with an id and a
 * location, and five id types that each wrap one string. Every id type can be saved to an
 * ApiDataOutput and rebuilt through its CREATOR by reading that single string back. An id equals
 * only an instance of its own type that holds an equal string. Its hashCode comes from that string
 * alone, so ids can serve as keys in hash-based maps and sets.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.EqualsUtils;

public class ApiPlaces
{
    /**
     * A stop with a primary and a secondary name, a spanned name, a parcelable id and a LocPoint
     * location.
     */
    public interface IApiStop
    {
        String getNamePrimary();
        String getNameSecondary();
        CharSequence getNameSpanned();
        IApiParcelable getId();
        LocPoint getLocPoint();
    }


    /**
     * Id that wraps the iataCode string; equality and hashing use only that string.
     */
    public static class ApiAirportId extends ApiParcelable
    {
        public static final ApiCreator<ApiAirportId> CREATOR = new ApiCreator<ApiPlaces.ApiAirportId>()
        {
            @Override
            public ApiAirportId create(ApiDataInput input)
            {
                return new ApiAirportId(input);
            }

            @Override
            public ApiAirportId[] newArray(int size)
            {
                return new ApiAirportId[size];
            }
        };


        private final String iataCode;

        public ApiAirportId(String iataCode)
        {
            this.iataCode = iataCode;
        }

        ApiAirportId(ApiDataInput input)
        {
            this.iataCode = input.readString();
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(iataCode);
        }

        public String getIataCode()
        {
            return iataCode;
        }

        /**
         * Computes 17*29 + h, where h is the hash of iataCode; for h = 5 this gives 498.
         */
        @Override
        public int hashCode()
        {
            int res = 17;
            res = res * 29 + EqualsUtils.hashCodeCheckNull(iataCode);
            return res;
        }

        /**
         * Only an ApiAirportId, or a subclass, with an equal iataCode matches; null fails the
         * instanceof test.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof ApiAirportId)) return false;
            ApiAirportId other = (ApiAirportId)o;
            return
                    EqualsUtils.equalsCheckNull(this.iataCode, other.iataCode);
        }
    }


    /**
     * Id that wraps a train station id string; like the airport id, it hashes and compares on that
     * string alone.
     */
    public static class ApiTrainStationId extends ApiParcelable
    {
        public static final ApiCreator<ApiTrainStationId> CREATOR = new ApiCreator<ApiPlaces.ApiTrainStationId>()
        {
            @Override
            public ApiTrainStationId create(ApiDataInput input)
            {
                return new ApiTrainStationId(input);
            }

            @Override
            public ApiTrainStationId[] newArray(int size)
            {
                return new ApiTrainStationId[size];
            }
        };


        private final String trainStationId;

        public ApiTrainStationId(String trainStationId)
        {
            this.trainStationId = trainStationId;
        }

        ApiTrainStationId(ApiDataInput input)
        {
            this.trainStationId = input.readString();
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(trainStationId);
        }

        public String getTrainStationId()
        {
            return trainStationId;
        }

        @Override
        public int hashCode()
        {
            int res = 17;
            res = res * 29 + EqualsUtils.hashCodeCheckNull(trainStationId);
            return res;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof ApiTrainStationId)) return false;
            ApiTrainStationId other = (ApiTrainStationId)o;
            return
                    EqualsUtils.equalsCheckNull(this.trainStationId, other.trainStationId);
        }
    }


    /**
     * Id keyed by pointId, with the same shape as ApiCommonStopId and ApiCityId. Because equals
     * tests instanceof ApiBusStopId, it never equals a city or common stop id with the same
     * pointId, even though their hash codes are equal.
     */
    public static class ApiBusStopId extends ApiParcelable
    {
        public static final ApiCreator<ApiBusStopId> CREATOR = new ApiCreator<ApiPlaces.ApiBusStopId>()
        {
            @Override
            public ApiBusStopId create(ApiDataInput input)
            {
                return new ApiBusStopId(input);
            }

            @Override
            public ApiBusStopId[] newArray(int size)
            {
                return new ApiBusStopId[size];
            }
        };


        private final String pointId;

        public String getPointId() {
            return pointId;
        }

        public ApiBusStopId(String pointId)
        {
            this.pointId = pointId;
        }

        ApiBusStopId(ApiDataInput input)
        {
            this.pointId = input.readString();
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(pointId);
        }

        /**
         * Same formula as every id here: the result is 493 plus the hash of pointId.
         */
        @Override
        public int hashCode()
        {
            int res = 17;
            res = res * 29 + EqualsUtils.hashCodeCheckNull(pointId);
            return res;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof ApiBusStopId)) return false;
            ApiBusStopId other = (ApiBusStopId)o;
            return
                    EqualsUtils.equalsCheckNull(this.pointId, other.pointId);
        }
    }


    /**
     * Id keyed by pointId; equality needs another ApiCommonStopId with an equal pointId.
     */
    public static class ApiCommonStopId extends ApiParcelable
    {
        public static final ApiCreator<ApiCommonStopId> CREATOR = new ApiCreator<ApiPlaces.ApiCommonStopId>()
        {
            @Override
            public ApiCommonStopId create(ApiDataInput input)
            {
                return new ApiCommonStopId(input);
            }

            @Override
            public ApiCommonStopId[] newArray(int size)
            {
                return new ApiCommonStopId[size];
            }
        };


        private final String pointId;

        public ApiCommonStopId(String pointId)
        {
            this.pointId = pointId;
        }

        /**
         * Reads the single pointId string that save writes.
         */
        ApiCommonStopId(ApiDataInput input)
        {
            this.pointId = input.readString();
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(pointId);
        }

        public String getPointId() {
            return pointId;
        }

        @Override
        public int hashCode()
        {
            int res = 17;
            res = res * 29 + EqualsUtils.hashCodeCheckNull(pointId);
            return res;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof ApiCommonStopId)) return false;
            ApiCommonStopId other = (ApiCommonStopId)o;
            return
                    EqualsUtils.equalsCheckNull(this.pointId, other.pointId);
        }
    }

    /**
     * City id keyed by pointId; its CREATOR, like those of the other ids, reads exactly one
     * string.
     */
    public static class ApiCityId extends ApiParcelable
    {
        public static final ApiCreator<ApiCityId> CREATOR = new ApiCreator<ApiPlaces.ApiCityId>()
        {
            @Override
            public ApiCityId create(ApiDataInput input)
            {
                return new ApiCityId(input);
            }

            @Override
            public ApiCityId[] newArray(int size)
            {
                return new ApiCityId[size];
            }
        };


        private final String pointId;

        public ApiCityId(String pointId)
        {
            this.pointId = pointId;
        }

        ApiCityId(ApiDataInput input)
        {
            this.pointId = input.readString();
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(pointId);
        }

        public String getPointId()
        {
            return pointId;
        }

        @Override
        public int hashCode()
        {
            int res = 17;
            res = res * 29 + EqualsUtils.hashCodeCheckNull(pointId);
            return res;
        }

        @Override
        public boolean equals(Object o)
        {
            // Two city ids with null pointIds compare through EqualsUtils.equalsCheckNull rather
            // than String.equals, so a null field never dereferences null here.
            if (this == o) return true;
            if (!(o instanceof ApiCityId)) return false;
            ApiCityId other = (ApiCityId)o;
            return
                    EqualsUtils.equalsCheckNull(this.pointId, other.pointId);
        }
    }

}

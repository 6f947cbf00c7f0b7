/*
 * Requests the regulation texts and parses the answer. ApiGetRegulationsParam holds a language and
 * a currency and sends them with a fixed "web" value under the function name "get_regulations". It
 * builds an ApiGetRegulationsResult either from the returned XML document or from an error. The
 * result reads a company name and three texts from the document element only when the base class
 * reports it valid; otherwise all four stay null. The same rule governs save and the stream
 * constructor, which share one field order.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiGetRegulations
{

    /**
     * Has no public constructor; instances come from the param's createResult or
     * createErrorResult, or from CREATOR when reading a stream.
     */
    public static class ApiGetRegulationsResult extends ApiResult<ApiGetRegulationsParam>
    {

        public static final ApiCreator<ApiGetRegulationsResult> CREATOR = new ApiCreator<ApiGetRegulations.ApiGetRegulationsResult>()
        {
            @Override
            public ApiGetRegulationsResult create(ApiDataInput input)
            {
                return new ApiGetRegulationsResult(input);
            }

            @Override
            public ApiGetRegulationsResult[] newArray(int size)
            {
                return new ApiGetRegulationsResult[size];
            }
        };


        private final String generalTerms;
        private final String companyName;
        private final String privacyPolicy;
        private final String personalData;

        ApiGetRegulationsResult(ApiGetRegulationsParam param, ITaskError error)
        {
            super(param, error);

            generalTerms = null;
            companyName = null;
            privacyPolicy = null;
            personalData = null;
        }

        /**
         * The upper-case names must match the element names in the response exactly. If a name
         * does not match, the field gets whatever ApiUtils.getString returns for a name it cannot
         * find.
         */
        ApiGetRegulationsResult(ApiGetRegulationsParam param, Document doc)
        {
            super(param, doc);

            if (this.isValidResult())
            {
                Element elem = doc.getDocumentElement();
                this.companyName = ApiUtils.getString(elem, "company");
                this.generalTerms = ApiUtils.getString(elem, "GENERAL_TERMS");
                this.privacyPolicy = ApiUtils.getString(elem, "PRIVACY_POLICY");
                this.personalData = ApiUtils.getString(elem, "PERSONAL_DATA");
            }
            else
            {
                companyName = null;
                generalTerms = null;
                privacyPolicy = null;
                personalData = null;
            }
        }

        /**
         * Reads company, general terms, privacy policy, then personal data. This differs from the
         * order the fields are declared, but it must stay equal to the order in save.
         */
        ApiGetRegulationsResult(ApiDataInput input)
        {
            super(input);
            if (isValidResult())
            {
                this.companyName = input.readString();
                this.generalTerms = input.readString();
                this.privacyPolicy = input.readString();
                this.personalData = input.readString();
            }
            else
            {
                companyName = null;
                generalTerms = null;
                privacyPolicy = null;
                personalData = null;
            }
        }

        public String getCompanyName()
        {
            return companyName;
        }

        public String getGeneralTerms()
        {
            return generalTerms;
        }

        public String getPrivacyPolicy()
        {
            return privacyPolicy;
        }

        public String getPersonalData()
        {
            return personalData;
        }

        /**
         * Writes the four strings only for a valid result, so the stream constructor reads them
         * back only in that same case.
         */
        @Override
        public void save(ApiDataOutput output, int flags)
        {
            super.save(output, flags);

            if (isValidResult())
            {
                output.write(companyName);
                output.write(generalTerms);
                output.write(privacyPolicy);
                output.write(personalData);
            }
        }
    }
    
    /**
     * Param for get_regulations; it defines no equals or hashCode of its own, unlike
     * ApiGetPlanParam.
     */
    public static class ApiGetRegulationsParam extends ApiParam
    {

        public static final ApiCreator<ApiGetRegulationsParam> CREATOR = new ApiCreator<ApiGetRegulations.ApiGetRegulationsParam>()
        {
            @Override
            public ApiGetRegulationsParam create(ApiDataInput input)
            {
                return new ApiGetRegulationsParam(input);
            }

            @Override
            public ApiGetRegulationsParam[] newArray(int size)
            {
                return new ApiGetRegulationsParam[size];
            }
        };


        private final String languageParam;
        private final String currencyParam;

        public ApiGetRegulationsParam(String _languageParam, String _currencyParam)
        {
            languageParam = _languageParam;
            currencyParam = _currencyParam;
        }

        /**
         * Reads language and then currency, the order save writes them.
         */
        ApiGetRegulationsParam(ApiDataInput input)
        {
            this.languageParam = input.readString();
            this.currencyParam = input.readString();
        }

        @Override
        public void save(ApiDataOutput output, int flags)
        {
            output.write(languageParam);
            output.write(currencyParam);
        }

        @Override
        protected String getFuncName()
        {
            return "get_regulations";
        }

        /**
         * Sends lang and currency from the fields, plus the constant web value "obdenia.android".
         */
        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params)
        {
            ApiUtils.addParam(params, "lang", languageParam);
            ApiUtils.addParam(params, "currency", currencyParam);
            ApiUtils.addParam(params, "web", "obdenia.android");
        }

        @Override
        protected ApiGetRegulationsResult createResult(ITaskContext context, Document doc)
        {
            return new ApiGetRegulationsResult(this, doc);
        }

        @Override
        public ApiGetRegulationsResult createErrorResult(ITaskError error)
        {
            return new ApiGetRegulationsResult(this, error);
        }
    }
}

/*
 * Lets the user pick a departure and a destination place from autocomplete suggestions and returns
 * both to the caller as an activity result. Typing in either field calls refreshSuggestions, which
 * asks the view model for points. The LiveData observer in onCreate puts the answer into the list
 * adapter, and the adapter's data set observer hides the list while a search is loading or when
 * the list is empty. Tapping a row, a grouped child row, or a next button that takes the top row
 * calls onSuggestionSelected. That method stores the place in suggestionHashMap under FROM or TO,
 * depending on which field has focus, moves focus from the first field to the second, and finishes
 * once the second end is chosen. AcActivityParam carries the transport and starting mode in and
 * the updated ids out, and AcActivityResult packs the chosen pair for the caller.
 */
package com.bellenor.obdenia.activity.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bellenor.obdenia.activity.AcMapActivity;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiAutocomplete.ApiSuggestion;
import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.PointsResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskResult;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskResultListener;
import com.bellenor.obdenia.lib.utils.ActivityUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.KtKt;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AcActivityNew extends BaseActivityNew implements ITaskResultListener {
    /**
     * Used both as the intent extra key for AcActivityParam and as the key of the saved-state
     * bundle entry.
     */
    public static final String TAG = AcActivityNew.class.getSimpleName();

    /**
     * Intent extra key for a prefilled map of places already chosen, keyed by FROM and TO.
     */
    private static final String SUGGESTIONS = "SUGGESTIONS";

    protected static final String TASK_GET_POINTS = "TASK_GET_POINTS";

    /**
     * Keys into suggestionHashMap for the departure end and the destination end.
     */
    public static final String FROM = "from";
    public static final String TO = "to";

    private View id_progress;

    private EditText editTextFrom;
    private EditText editTextTo;

    private TextView nextFrom;
    private TextView nextTo;

    private LinearLayout layoutTo;

    private ListView m_listView;

    /**
     * Chosen place per end. Whether an entry exists decides if a next button shows, and its place
     * name is compared with the field text to tell a picked value from typed text.
     */
    private HashMap<String, ApiSuggestion> suggestionHashMap;

    private Adapter adapter;

    /**
     * Main-thread handler used only to post the delayed hiding of the progress view.
     */
    private Handler handler;

    /**
     * List shown when the active field is empty: recommended places first, then the global
     * defaults for the transport. setDefaultCities also indexes into it.
     */
    private ImmutableList<ApiSuggestion> defSuggestions;

    private AcActivityParam aParam;

    boolean useNewDesignSize = false;

    /**
     * True from a Loading result until the next Success or Error. The delayed hide checks it, so a
     * newer request keeps the indicator visible.
     */
    private boolean progressState = false;

    /**
     * Cleared while onSuggestionSelected sets field text, so the text watchers do not start a
     * search for the chosen place name.
     */
    private boolean canRefresh = true;


    /**
     * Builds the launch intent. The param must be present, because onCreate reads its fields
     * without a null check on the normal start path.
     */
    public static Intent createIntent(Context context, AcActivityParam param, HashMap<String, ApiSuggestion> suggestionHashMap) {
        Intent ret = new Intent(context, AcActivityNew.class);
        ret.putExtra(TAG, param);
        ret.putExtra(SUGGESTIONS, suggestionHashMap);
        return ret;
    }

    @Override
    public void initialActivityConfig() {
        hideRightSocialButton(true);
        hideTopLogo(true);
        hideBottomBarLayout(true);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
    }

    /**
     * Wires the views and listeners, then restores state or starts the first search, then fills
     * default ends for the hints, and attaches the text watchers last.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        handler = new Handler(Looper.getMainLooper());

        middlePartView = LayoutInflater.from(this).inflate(R.layout.ac_activity_new, null, false);
        setMidContentView(middlePartView);

        Log.d("ORDER_KNOW", "Start " + this.getClass().getSimpleName());

        m_listView = findViewById(R.id.listView);
        id_progress = findViewById(R.id.vProgressAc);

        View listWrapper = findViewById(R.id.listWrapper);

        // On each keyboard animation frame, the list wrapper's bottom margin follows the keyboard
        // height minus the navigation bar, floored at zero. A 900 px keyboard over a 120 px bar
        // gives 780, and a closed keyboard gives 0. The other three margins are reset to 0.
        WindowInsetsAnimationCompat.Callback callback = new WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
            @NonNull
            public WindowInsetsCompat onProgress(WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
                int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).top;
                int navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

                Log.d("hdjdfj", statusBarHeight + ", " + navBarHeight);

                int bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;

                ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) listWrapper.getLayoutParams());
                params.leftMargin = 0;
                params.bottomMargin =  Math.max(0, bottom - navBarHeight);
                params.rightMargin = 0;
                params.topMargin = 0;
                listWrapper.setLayoutParams(params);
                return insets;
            }
        };
        // Registered on thisBaseView. DISPATCH_MODE_STOP keeps the animation from being dispatched
        // further to that view's children.
        ViewCompat.setWindowInsetsAnimationCallback(thisBaseView, callback);



        setActivityTitle(getString(R.string.choose_destination_activity_title));

        LinearLayout layoutFrom = (LinearLayout) findViewById(R.id.layoutFrom);
        editTextFrom = layoutFrom.findViewById(R.id.editText);

        // When it gains focus, the From field hides the To section for types 0 and 1. It shows its
        // own next button only when a FROM place is stored or at least two characters are typed.
        editTextFrom.setOnFocusChangeListener((view, b) -> {
            if (b) {
                nextFrom.setVisibility(View.GONE);
                if (aParam.type == 1 || aParam.type == 0) {
                    layoutTo.setVisibility(View.GONE);
                }
                if (editTextFrom.getText().toString().length() < 2 && suggestionHashMap.get(FROM) == null) {
                    nextFrom.setVisibility(View.GONE);
                } else {
                    nextFrom.setVisibility(View.VISIBLE);
                }
            }
        });

        nextFrom = layoutFrom.findViewById(R.id.nextText);
        // Next on From: if the text differs from the stored FROM name, the top list row is taken
        // as the choice. An empty list throws inside the try and is only logged, and the To
        // section opens either way.
        nextFrom.setOnClickListener(view -> {
            if (suggestionHashMap.get(FROM) == null
                    || !editTextFrom.getText().toString().equals(suggestionHashMap.get(FROM).getPlaceName())) {
                try {
                    onSuggestionSelected(adapter.getItem(0));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            layoutTo.setVisibility(View.VISIBLE);
            ((FrameLayout) findViewById(R.id.layoutToDivider)).setVisibility(View.VISIBLE);

            activateLayoutTo();
        });

        layoutTo = (LinearLayout) findViewById(R.id.layoutTo);
        editTextTo = layoutTo.findViewById(R.id.editText);

        // When it gains focus, the To field hides From's next button and shows its own by the same
        // rule: a stored TO place, or two typed characters.
        editTextTo.setOnFocusChangeListener((view, b) -> {
            if (b) {
                nextFrom.setVisibility(View.GONE);
                if (editTextTo.getText().toString().length() < 2 && suggestionHashMap.get(TO) == null) {
                    nextTo.setVisibility(View.GONE);
                } else {
                    nextTo.setVisibility(View.VISIBLE);
                }
            }
        });

        nextTo = layoutTo.findViewById(R.id.nextText);
        // Next on To: if the text is non-empty and differs from the stored TO name, the top row is
        // chosen, or the second row when the top row's name equals the From text. The result is
        // returned and the activity finishes even if that pick threw.
        nextTo.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(editTextTo.getText().toString()) && (suggestionHashMap.get(TO) == null
                    || !editTextTo.getText().toString().equals(suggestionHashMap.get(TO).getPlaceName()))) {
                try {
                    ApiSuggestion suggestionTo = Objects.equals(adapter.getItem(0).getPlaceName(), editTextFrom.getText().toString()) ? adapter.getItem(1) : adapter.getItem(0);
                    onSuggestionSelected(suggestionTo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            selectionSuccessfully();
        });

        TextView layoutToTitle = layoutTo.findViewById(R.id.titleText);
        layoutToTitle.setText(getString(R.string.fj_param_map_to));

        // Read before any listener can fire, because the focus, next and refresh paths all read
        // aParam.
        aParam = getIntent().getParcelableExtra(TAG);
        // A prefilled map lets both next buttons and the hints start from earlier choices. Without
        // one, an empty map is used.
        if (getIntent().hasExtra(SUGGESTIONS)) {
            suggestionHashMap = (HashMap<String, ApiSuggestion>) Objects.requireNonNull(getIntent().getExtras()).get(SUGGESTIONS);
        }

        if (suggestionHashMap == null) {
            suggestionHashMap = new HashMap<>();
        }

        // Recommended places come from the transport's stored params only when map selection is
        // allowed. If that list is empty, the global defaults are appended.
        if (aParam != null && aParam.canSelectOnMap && GC.getFjParamsDb(aParam.trans) != null) {
            defSuggestions = GC.getFjParamsDb(aParam.trans).generateAcRecommendedPlaces();
            if (defSuggestions.size() == 0)
                setDefaultSuggestions();
        }


        // Both kinds of child row are handled as a normal selection.
        adapter = new Adapter(new InnerClick() {
            @Override
            public void onInnerClick(ApiAutocomplete.ApiSuggestionAir item) {
                onSuggestionSelected(item);
            }

            @Override
            public void onInnerClick(ApiAutocomplete.ApiSuggestionBus item) {
                onSuggestionSelected(item);
            }
        });
        m_listView.setAdapter(adapter);

        // Handles each search state. Loading shows the progress view. Error and Success both
        // schedule its hide after 700 ms, and Success also replaces the list.
        getViewModel().getPointsResult().observe(this, suggestionsRes -> {
            Log.e("okh2", "sr " + suggestionsRes);
            if (suggestionsRes instanceof ResultEntity.Loading) {
                progressState = true;
                id_progress.setVisibility(View.VISIBLE);
            }
            else if (suggestionsRes instanceof ResultEntity.Error) {
                progressState = false;
                // Clearing the pending posts leaves only the newest hide scheduled.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    if (!progressState)
                        id_progress.setVisibility(View.INVISIBLE);
                }, 700);
            }
            else if (suggestionsRes instanceof ResultEntity.Success) {
                progressState = false;
                ImmutableList<ApiAutocomplete.ApiSuggestion> suggestions = ((ResultEntity.Success<PointsResponse>) suggestionsRes).getData().getSuggestions();
                boolean hasAndroidVersionError = false;
                boolean hasOtherError = false;
                if (((ResultEntity.Success<PointsResponse>) suggestionsRes).getData().getErrors() != null ) {
                    PointsResponse data = ((ResultEntity.Success<PointsResponse>) suggestionsRes).getData();
                    // "no_found" is skipped; the first other error decides the outcome
                    for (String error: data.getErrors()) {
                        if (Objects.equals(error, "android_version_error")) {
                            hasAndroidVersionError = true;
                            break;
                        }
                        if (!Objects.equals(error, "no_found")) {
                            hasOtherError = true;
                            break;
                        }
                    }
                }

                // A version error leaves the list as it was and reports through getOutdatedError.
                // Any other error empties the list and calls getAuthQuest. Otherwise the list
                // shows the returned suggestions, filtered in CUSTOM_MODE. For example, errors
                // ["no_found"] still show suggestions, while ["no_found", "other"] empty the list.
                if (hasAndroidVersionError) {
                    getViewModel().getOutdatedError().postValue("android_version_error");
                } else if (hasOtherError) {
                    adapter.setSuggestions(ImmutableList.of());
                    getViewModel().getAuthQuest();
                } else {
                    if (BuildConfig.CUSTOM_MODE) {
                        adapter.setSuggestions(KtKt.filter(suggestions));
                    } else {
                        adapter.setSuggestions(suggestions);
                    }
                }
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    if (!progressState)
                        id_progress.setVisibility(View.INVISIBLE);
                }, 700);
            }
        });

        // Runs on each notifyDataSetChanged: the list is hidden while the latest result is Loading
        // or when the adapter is empty. A Loading result on its own does not re-run this check.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                boolean isRefreshing = getViewModel().getPointsResult().getValue() != null && getViewModel().getPointsResult().getValue() instanceof ResultEntity.Loading;
                m_listView.setVisibility(isRefreshing || adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
            }
        });


        m_listView.setOnItemClickListener((parent, view, position, id) -> {
            // Header rows are subtracted so that the position maps onto the adapter index.
            int offset = position - m_listView.getHeaderViewsCount();
            onSuggestionSelected(adapter.getItem(offset));
        });


        // After recreation, the saved rows come back. A search that was running is restarted with
        // the saved query, which is the From text, unless one is already loading.
        if (savedInstanceState != null) {
            SavedState state = savedInstanceState.getParcelable(TAG);
            adapter.setSuggestions(Objects.requireNonNull(state).suggestions);

            if (state.executingTask) {
                if (getViewModel().getPointsResult().getValue() == null||
                        !(getViewModel().getPointsResult().getValue() instanceof ResultEntity.Loading)
                ) {
                    refreshSuggestions(state.query, aParam.type == 0);
                }
            }
        } else {
            // Type 0 starts on the From field with the To section hidden. Every other type starts
            // on the To field.
            if (aParam.type == 0) {
                refreshSuggestions(editTextFrom.getText().toString(), true);
                layoutTo.setVisibility(View.GONE);
                ((FrameLayout)findViewById(R.id.layoutToDivider)).setVisibility(View.GONE);

                editTextFrom.requestFocus();
                showKeyboardForEditText(editTextFrom);
            } else {
                refreshSuggestions(editTextTo.getText().toString(), false);
                activateLayoutTo();
            }
        }

        // The defaults fill only the missing end, so the hints below can
        // be filled from both keys.
        if (suggestionHashMap.get(FROM) == null || suggestionHashMap.get(TO) == null) {
            ApiSuggestion keptFrom = suggestionHashMap.get(FROM);
            ApiSuggestion keptTo = suggestionHashMap.get(TO);
            setDefaultCities();
            if (keptFrom != null) suggestionHashMap.put(FROM, keptFrom);
            if (keptTo != null) suggestionHashMap.put(TO, keptTo);
        }
        // Both map entries are non-null here after the default fill above, which requireNonNull
        // relies on.
        if (!BuildConfig.CUSTOM_MODE) {
            editTextFrom.setHint(Objects.requireNonNull(suggestionHashMap.get(FROM)).getPlaceName());
            editTextTo.setHint(Objects.requireNonNull(suggestionHashMap.get(TO)).getPlaceName());
        }

        // This stays the result unless selectionSuccessfully replaces it before finish.
        setResult(RESULT_CANCELED);

        // The watchers are attached after the initial setup. Every later edit, whether typed or
        // set by onSuggestionSelected, reaches refreshSuggestions unless canRefresh is false.
        editTextFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSuggestions(s.toString(), true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSuggestions(s.toString(), false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (useNewDesignSize) {
            decreaseTextSizeForAllTextView();
        }

        initNewIndicator();
    }



    /**
     * Moves the base loading indicator from the centre to a small square in the top-right corner
     * with medium padding, and makes fakeTouchView almost transparent.
     */
    public void initNewIndicator() {


        loadingView.setIndicator("LineSpinFadeLoaderIndicator");

        int padding_medium = (int) this.getResources().getDimension(R.dimen.padding_size_medium_pl);
        int loadingIndicatorHeight =  (int) this.getResources().getDimension(R.dimen.loading_indicator_size_small);

        // Получение RelativeLayout.LayoutParams прогрессбара через его LayoutParams
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        params.height = loadingIndicatorHeight;
        params.width = loadingIndicatorHeight;
        params.setMargins(padding_medium, padding_medium, padding_medium, padding_medium);
        params.removeRule(RelativeLayout.CENTER_IN_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        loadingView.setLayoutParams(params);
        loadingView.requestLayout();

        fakeTouchView.setAlpha(0.01f);


    }

    /**
     * defSuggestions is indexed up to 5, so it needs at least six entries; the guard tops up
     * when there are fewer than six, and setDefaultSuggestions appends the global defaults after
     * any recommended places.
     */
    private void setDefaultCities() {
        if (defSuggestions == null || defSuggestions.size() < 6) {
            setDefaultSuggestions();
        }
        // A null or unlisted country uses index 4 for FROM and index 2 for TO. Each listed country
        // picks its own FROM index, and only Ukraine changes TO, to index 4.
        if (GC.getIpCountry() == null) {
            suggestionHashMap.put(FROM, defSuggestions.get(4));
            suggestionHashMap.put(TO, defSuggestions.get(2));
        } else {
            switch (GC.getIpCountry()) {
                case "Belarus":
                    suggestionHashMap.put(FROM, defSuggestions.get(5));
                    suggestionHashMap.put(TO, defSuggestions.get(2));
                    break;
                case "Russian Federation":
                    suggestionHashMap.put(FROM, defSuggestions.get(1));
                    suggestionHashMap.put(TO, defSuggestions.get(2));
                    break;
                case "Ukraine":
                    suggestionHashMap.put(FROM, defSuggestions.get(2));
                    suggestionHashMap.put(TO, defSuggestions.get(4));
                    break;
                case "Poland":
                    suggestionHashMap.put(FROM, defSuggestions.get(3));
                    suggestionHashMap.put(TO, defSuggestions.get(2));
                    break;
                default:
                    suggestionHashMap.put(FROM, defSuggestions.get(4));
                    suggestionHashMap.put(TO, defSuggestions.get(2));
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 501 with RESULT_OK carries a place chosen on the map screen. It takes the same
        // selection path as a list tap, so the end it fills depends on which field has focus.
        if (requestCode == 501) {
            if (resultCode == RESULT_OK) {
                ApiAutocomplete.ApiSuggestion res = ((AcMapActivity.AcMapActivityResult) ActivityUtils.getResultParcelable(data)).suggestion;
                onSuggestionSelected(res);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Kept across recreation: the From text, the rows on screen, and whether a search was loading.
     */
    private static class SavedState extends ApiParcelable {
        final String query;
        final ImmutableList<ApiSuggestion> suggestions;
        final boolean executingTask;

        SavedState(String query, ImmutableList<ApiSuggestion> suggestions, boolean executingTask) {
            this.query = query;
            this.suggestions = suggestions;
            this.executingTask = executingTask;
        }

        /**
         * Reads fields in the same order that save writes them, so the two must change together.
         */
        SavedState(ApiDataInput in) {
            query = in.readString();
            suggestions = in.readImmutableListWithNames();
            executingTask = in.readBoolean();
        }

        @Override
        public void save(ApiDataOutput out, int flags) {
            // A null output writes nothing.
            if (out != null) {
                out.write(query);
                out.writeWithNames(suggestions, flags);
                out.write(executingTask);
            }
        }

        public static final ApiCreator<SavedState> CREATOR = new ApiCreator<SavedState>() {
            @Override
            public SavedState create(ApiDataInput in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The loading flag lets onCreate restart a search that recreation interrupted.
        savedInstanceState.putParcelable(TAG, new SavedState(editTextFrom.getText().toString(), adapter.getSuggestions(), getViewModel().getPointsResult().getValue() != null && getViewModel().getPointsResult().getValue() instanceof ResultEntity.Loading));
    }

    /**
     * Builds a new list of the current defSuggestions followed by the global defaults for the
     * transport. Each call appends another copy of the defaults.
     */
    private void setDefaultSuggestions() {
        ImmutableList.Builder<ApiSuggestion> builder = ImmutableList.builder();
        if (defSuggestions != null) {
            builder.addAll(defSuggestions);
        }
        builder.addAll(GlobalContext.getDefaultSuggestions(this, aParam.trans));
        defSuggestions = builder.build();
    }

    /**
     * Shows the defaults for an empty field, searches for two or more characters, and for one
     * character only hides the next button. In every non-empty case the list is cleared until
     * Success arrives. For example, "M" sends nothing and hides next, while "Mi" sends a search.
     * Outside CUSTOM_MODE the search carries the opposite end's id, so a From query sends idTo; in
     * CUSTOM_MODE a non-empty query sends 0.
     */
    private void refreshSuggestions(String txt, boolean from) {
        if (!canRefresh) {
            return;
        }
        if (TextUtils.isEmpty(txt)) {
            checkNextButton(from);
            // In CUSTOM_MODE an empty field still sends a search with the opposite end's id, while
            // the defaults are shown at once.
            if (BuildConfig.CUSTOM_MODE) {
                int id = from ? aParam.idTo : aParam.idFrom;
                getViewModel().searchPoints(txt, aParam.trans, LocPoint.INVALID, LocPoint.INVALID, -1, from, id);
            }
            adapter.setSuggestions(defSuggestions);
            return;
        }

        boolean hasQuery = txt.length() >= 2;

        if (hasQuery) {
            if (BuildConfig.CUSTOM_MODE) {
                getViewModel().searchPoints(txt, aParam.trans, LocPoint.INVALID, LocPoint.INVALID, -1, from, 0);
            } else {
                int id = from ? aParam.idTo : aParam.idFrom;
                getViewModel().searchPoints(txt, aParam.trans, LocPoint.INVALID, LocPoint.INVALID, -1, from, id);
            }
        }

        if (hasQuery) {
            checkNextButton(from);
        } else {
            if (from) {
                nextFrom.setVisibility(View.GONE);
            } else {
                nextTo.setVisibility(View.GONE);
            }
        }
        adapter.setSuggestions(ImmutableList.of());
    }

    /**
     * A next button is shown exactly when its end already has a chosen place.
     */
    private void checkNextButton(boolean from) {
        if (from) {
            if (suggestionHashMap.get(FROM) != null) {
                nextFrom.setVisibility(View.VISIBLE);
            } else {
                nextFrom.setVisibility(View.GONE);
            }
        } else {
            if (suggestionHashMap.get(TO) != null) {
                nextTo.setVisibility(View.VISIBLE);
            } else {
                nextTo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hands focus to the To field. This method can show To's next button but never hides it.
     */
    private void activateLayoutTo() {
        editTextFrom.clearFocus();
        nextFrom.setVisibility(View.GONE);

        layoutTo.setVisibility(View.VISIBLE);
        ((FrameLayout) findViewById(R.id.layoutToDivider)).setVisibility(View.VISIBLE);

        if (suggestionHashMap.get(TO) != null || editTextTo.getText().toString().length() >= 2) {
            nextTo.setVisibility(View.VISIBLE);
        }

        editTextTo.requestFocus();
        showKeyboardForEditText(editTextTo);
    }

    /**
     * Which end gets set depends on whether From had focus on entry. A From pick stores the place
     * and its id, moves to To, then refreshes To's list. A To pick stores the place and finishes.
     * Refreshes are blocked around setText so that the chosen name does not start a new search.
     */
    private void onSuggestionSelected(ApiAutocomplete.ApiSuggestion s) {
        boolean oldFrom = editTextFrom.hasFocus();

        if (s != null) {
            canRefresh = false;
            if (oldFrom) {
                editTextFrom.setText(s.getPlaceName());
                suggestionHashMap.put(FROM, s);
                aParam.idFrom = getPointId(s);

                activateLayoutTo();

                // Refresh is re-enabled before the explicit To refresh so that this call is not
                // skipped.
                canRefresh = true;
                refreshSuggestions(editTextTo.getText().toString(), false);
            } else {
                editTextTo.setText(s.getPlaceName());
                suggestionHashMap.put(TO, s);
                aParam.idTo = getPointId(s);

                selectionSuccessfully();
                canRefresh = true;
            }
        }
        // When To has focus, this finishes even for a null suggestion, returning the stored pair.
        if (oldFrom) editTextTo.setVisibility(View.VISIBLE);
        else selectionSuccessfully();
    }

    /**
     * Bus and train suggestions carry numeric ids parsed from strings. The cast must match the
     * transport, and a non-numeric id throws NumberFormatException. Other transports use 0.
     */
    private int getPointId(ApiSuggestion s) {
        switch (aParam.trans) {
            case BUS:
                return Integer.parseInt(((ApiAutocomplete.ApiSuggestionBus) s).getCityId().getPointId());
            case TRAIN:
                return Integer.parseInt(((ApiAutocomplete.ApiSuggestionTrain) s).getPlaceId().getTrainStationId());
            default:
                return 0;
        }
    }

    /**
     * Returns the param with its updated ids, both stored places (either may be null) and whether
     * the run started on From, then closes the screen.
     */
    private void selectionSuccessfully() {
        ActivityUtils.setResultParcelable(AcActivityNew.this, RESULT_OK, new AcActivityResult(aParam, suggestionHashMap.get(FROM), suggestionHashMap.get(TO), aParam.type == 0));
        finish();
    }

    /**
     * Called for a child row inside a grouped air or bus row.
     */
    public interface InnerClick {

        void onInnerClick(ApiAutocomplete.ApiSuggestionAir item);

        void onInnerClick(ApiAutocomplete.ApiSuggestionBus item);
    }

    /**
     * Rows come from an immutable list that setSuggestions replaces as a whole.
     */
    private class Adapter extends BaseAdapter {
        private ImmutableList<ApiSuggestion> suggestions = ImmutableList.of();
        private final InnerClick listener;

        public Adapter(InnerClick innerClick) {
            this.listener = innerClick;
        }

        ImmutableList<ApiSuggestion> getSuggestions() {
            return suggestions;
        }

        /**
         * A null list makes the count 0 but sends no change notification, so the list view keeps
         * its current visibility.
         */
        void setSuggestions(ImmutableList<ApiSuggestion> suggestions) {
            this.suggestions = suggestions;
            if (suggestions != null) {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return suggestions == null ? 0 : suggestions.size();
        }

        @Override
        public ApiSuggestion getItem(int i) {
            return suggestions.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Recycled rows are fully reset: the divider, background, icon, child container and
         * description are set again for each position.
         */
        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.ac_item, viewGroup, false);
            }

            TextView tv1 = convertView.findViewById(R.id.text1);
            TextView tv2 = convertView.findViewById(R.id.text2);
            ImageView icon = convertView.findViewById(R.id.image1);

            RelativeLayout itemView = convertView.findViewById(R.id.main_item_layout);
            LinearLayout inner = convertView.findViewById(R.id.inner);

            View divider = convertView.findViewById(R.id.horizontal_divider);

            // A recycled last row has its divider hidden, so it is shown again first.
            if (divider.getVisibility() == View.GONE) {
                divider.setVisibility(View.VISIBLE);
            }

            // Rows before the last get a flat colour, and the last row gets a rounded bottom with
            // no divider. The first row uses the highlighted variant. A single row is both first
            // and last, so it gets the rounded highlighted shape.
            if (i != getCount() - 1) {
                if (i == 0) {
                    itemView.setBackgroundColor(getColorFromRes(R.color.selected_list_view));
                } else {
                    itemView.setBackgroundColor(getColorFromRes(R.color.bg_round_plate));
                }
            } else {
                divider.setVisibility(View.GONE);
                if (i == 0) {
                    itemView.setBackground(CommonUtils.getDrawableByNameOrDefault(AcActivityNew.this, "rounded_bottom_listview_selected"));
                } else {
                    itemView.setBackground(CommonUtils.getDrawableByNameOrDefault(AcActivityNew.this, "rounded_bottom_white"));
                }
            }

            ApiAutocomplete.ApiSuggestion item = getItem(i);
            tv1.setText(item.getPlaceNameDecorated());

            if (item instanceof ApiAutocomplete.ApiSuggestionAir) {
                ApiAutocomplete.ApiSuggestionAir airItem = (ApiAutocomplete.ApiSuggestionAir) item;

                icon.setVisibility(View.VISIBLE);

                // A grouped airport rebuilds its child rows from scratch on each bind, since
                // recycled views may still hold another item's children. The group row itself is
                // highlighted.
                if (airItem.getChildren() != null && !airItem.getChildren().isEmpty()) {
                    itemView.setTag("-1");
                    icon.setImageResource(R.drawable.ic_all_air);
                    itemView.setBackgroundColor(getColorFromRes(R.color.selected_list_view));

                    inner.setVisibility(View.VISIBLE);
                    inner.removeAllViews();
                    for (int j = 0; j < airItem.getChildren().size(); j++) {
                        final ApiAutocomplete.ApiChildAirPort childEl = airItem.getChildren().get(j);

                        ViewGroup innerItem = (ViewGroup) LayoutInflater.from(inner.getContext()).inflate(R.layout.ac_inner_item, inner, false);

                        TextView tv1inner = innerItem.findViewById(R.id.text1);
                        TextView tv2inner = innerItem.findViewById(R.id.text2);
                        ImageView iconinner = innerItem.findViewById(R.id.image1);

                        iconinner.setImageResource(R.drawable.ic_single_air);
                        tv1inner.setText(childEl.getPlaceNameDecorated());
                        if (TextUtils.isEmpty(childEl.getPlaceDesc())) {
                            tv2inner.setVisibility(View.GONE);
                        } else {
                            tv2inner.setVisibility(View.VISIBLE);
                            tv2inner.setText(childEl.getPlaceDesc());
                        }

                        innerItem.setOnClickListener(view -> {
                            if(listener!=null) {
                                listener.onInnerClick(childEl.getItem());
                            }
                        });

                        inner.addView(innerItem);
                    }
                } else {
                    icon.setImageResource(R.drawable.ic_single_air);
                    inner.setVisibility(View.GONE);
                }
            }
            else if (item instanceof ApiAutocomplete.ApiSuggestionBus) {
                ApiAutocomplete.ApiSuggestionBus item2 = (ApiAutocomplete.ApiSuggestionBus) item;

                icon.setVisibility(View.VISIBLE);

                // Bus groups work the same way, and the last child hides its divider.
                if (item2.getChildren() != null && !item2.getChildren().isEmpty()) {
                    itemView.setTag("-1");
                    icon.setImageResource(R.drawable.ic_all_air);
                    itemView.setBackgroundColor(getColorFromRes(R.color.selected_list_view));

                    inner.setVisibility(View.VISIBLE);
                    inner.removeAllViews();
                    for (int j = 0; j < item2.getChildren().size(); j++) {
                        final ApiAutocomplete.ApiChildStation childEl = item2.getChildren().get(j);

                        ViewGroup innerItem = (ViewGroup) LayoutInflater.from(inner.getContext()).inflate(R.layout.ac_inner_item_bus, inner, false);

                        TextView tv1inner = innerItem.findViewById(R.id.text1);
                        ImageView iconinner = innerItem.findViewById(R.id.image1);
                        View dividerInner = innerItem.findViewById(R.id.divider_view);

                        iconinner.setImageResource(R.drawable.ic_vector_bus_2);
                        tv1inner.setText(childEl.getPlaceNameDecorated());

                        innerItem.setOnClickListener(view -> {
                            if(listener!=null) {
                                listener.onInnerClick(childEl.getItem());
                            }
                        });

                        dividerInner.setVisibility( j == item2.getChildren().size() - 1 ? View.INVISIBLE : View.VISIBLE);

                        inner.addView(innerItem);
                    }
                } else {
                    icon.setImageResource(R.drawable.ic_vector_bus_2);
                    inner.setVisibility(View.GONE);
                }
            }
            else {
                icon.setVisibility(View.GONE);
                inner.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(item.getPlaceDesc())) {
                tv2.setVisibility(View.GONE);
            } else {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(item.getPlaceDesc());
            }
            return convertView;
        }
    }

    /**
     * Input and output of the screen: type 0 starts on From. idFrom and idTo are overwritten as
     * places are chosen, and each is sent with searches for the opposite end.
     */
    public static class AcActivityParam extends ApiParcelable {
        final ApiTrans trans;
        final int type;
        final boolean canSelectOnMap;
        int idFrom, idTo;

        public AcActivityParam(ApiTrans trans, int type, boolean canSelectOnMap, int idFrom, int idTo) {
            this.trans = trans;
            this.type = type;
            this.canSelectOnMap = canSelectOnMap;
            this.idFrom = idFrom;
            this.idTo = idTo;
        }

        AcActivityParam(ApiDataInput in) {
            trans = in.readObject(ApiTrans.CREATOR);
            type = in.readInt();
            canSelectOnMap = in.readBoolean();
            idFrom = in.readInt();
            idTo = in.readInt();
        }

        /**
         * The field order here must match the reading constructor.
         */
        @Override
        public void save(ApiDataOutput out, int flags) {
            out.write(trans, flags);
            out.write(type);
            out.write(canSelectOnMap);
            out.write(idFrom);
            out.write(idTo);
        }

        public static final ApiCreator<AcActivityParam> CREATOR = new ApiCreator<AcActivityParam>() {
            @Override
            public AcActivityParam create(ApiDataInput in) {
                return new AcActivityParam(in);
            }

            @Override
            public AcActivityParam[] newArray(int size) {
                return new AcActivityParam[size];
            }
        };

        public ApiTrans getTrans() {
            return trans;
        }
    }

    /**
     * The chosen pair returned to the caller. Either place may be null, which the optional writes
     * allow.
     */
    public static class AcActivityResult extends ApiParcelable {
        final AcActivityParam param;
        public final ApiAutocomplete.ApiSuggestion suggestionFrom;
        public final ApiSuggestion suggestionTo;
        final boolean isFrom;

        AcActivityResult(AcActivityParam param, ApiAutocomplete.ApiSuggestion suggestionFrom, ApiSuggestion suggestionTo, boolean isFrom) {
            this.param = param;
            this.suggestionFrom = suggestionFrom;
            this.suggestionTo = suggestionTo;
            this.isFrom = isFrom;
        }

        AcActivityResult(ApiDataInput in) {
            param = in.readObject(AcActivityParam.CREATOR);
            suggestionFrom = (ApiAutocomplete.ApiSuggestion) in.readOptParcelableWithName();
            suggestionTo = (ApiSuggestion) in.readOptParcelableWithName();
            isFrom = in.readBoolean();
        }

        @Override
        public void save(ApiDataOutput out, int flags) {
            out.write(param, flags);
            out.writeOptWithName(suggestionFrom, flags);
            out.writeOptWithName(suggestionTo, flags);
            out.write(isFrom);
        }

        public static final ApiCreator<AcActivityResult> CREATOR = new ApiCreator<AcActivityResult>() {
            @Override
            public AcActivityResult create(ApiDataInput in) {
                return new AcActivityResult(in);
            }

            @Override
            public AcActivityResult[] newArray(int size) {
                return new AcActivityResult[size];
            }
        };
    }



    /**
     * Reports true to the base activity's offline check.
     */
    @Override
    protected boolean handleOffline() {
        return true;
    }

    /**
     * Point searches in this screen arrive through the view model observer, not through this
     * callback.
     */
    @Override
    public void onTaskCompleted(@NonNull String taskTag, @NonNull ITaskResult result, @NonNull Bundle data) {

    }
}

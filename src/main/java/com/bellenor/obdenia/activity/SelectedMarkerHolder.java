/*
 * Tracks which autocomplete suggestion is selected on a map and the marker showing it, and keeps
 * that marker's info window open while the selection lasts. A suggestion can be held before its
 * marker exists, and setMarkerToTieWithSuggestion attaches the marker later. refresh drops the
 * selection once the user has closed the info window.
 */
package com.bellenor.obdenia.activity;

import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiAutocomplete.ApiSuggestion;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Map.Entry;

class SelectedMarkerHolder {
    private ApiSuggestion suggestion;
    private Marker marker;

    public ApiAutocomplete.ApiSuggestion getSuggestion() {
        return suggestion;
    }

    public Marker getMarker() {
        return marker;
    }

    public void clear() {
        if (marker != null && marker.isInfoWindowShown())
            marker.hideInfoWindow();
        marker = null;
        suggestion = null;
    }

    /**
     * A marker whose info window is no longer shown counts as deselected. With no marker yet, a
     * pending suggestion is kept.
     */
    public void refresh() {
        if (marker != null && !marker.isInfoWindowShown()) clear();
    }

    public void setSuggestionTiedWithMarker(ApiSuggestion suggestion, Marker marker) {
        if (suggestion == null || marker == null)
            throw new IllegalArgumentException();

        clear();
        this.suggestion = suggestion;
        this.marker = marker;
        marker.showInfoWindow();
    }

    public void setOptSuggestionWithoutMarkerYet(ApiSuggestion optSuggestion, HashMap<Marker, ApiSuggestion> suggestionsMap) {
        if (optSuggestion == null) {
            clear();
        } else {
            // The same place is already tied to a marker, so only its info window is reopened.
            if (marker != null && suggestion != null && suggestion.getPlaceId().equals(optSuggestion.getPlaceId())) {
                marker.showInfoWindow();
            } else {
                // Ties the first entry with a matching place id. HashMap order is unspecified, so
                // when several markers share a place id, any one of them may be picked.
                for (Entry<Marker, ApiSuggestion> ent : suggestionsMap.entrySet()) {
                    if (ent.getValue() != null && EqualsUtils.equalsCheckNull(ent.getValue().getPlaceId(), optSuggestion.getPlaceId())) {
                        setSuggestionTiedWithMarker(ent.getValue(), ent.getKey());
                        return;
                    }
                }
                // No marker shows this place yet, so the suggestion waits alone for
                // setMarkerToTieWithSuggestion.
                clear();
                this.suggestion = optSuggestion;
            }
        }
    }

    public void setMarkerToTieWithSuggestion(Marker marker) {
        if (marker == null)
            throw new IllegalArgumentException();
        // A marker can only be attached to a pending suggestion that has no marker yet.
        if (suggestion == null || this.marker != null)
            throw new IllegalStateException();

        this.marker = marker;
        marker.showInfoWindow();
    }
}

/*
 * Gathers several unrelated roles behind one class. It writes a tag string as a {"$code": tag}
 * BSON JSON document, destroys released objects, serialises an ad response record into request and
 * response JSON, and reads a count from the current service holder. Its GameRecord constructor
 * appends a whole double-elimination bracket of SessionRecord matches to the record. The static
 * helpers filter and sort Realm match collections by the fields that bracket sets: round, tab,
 * maxRanking and sortOrder. toAuthCredential maps a provider credential onto a CredentialRequest.
 * The shared static instances use the no-argument constructor, which builds no matches.
 */
package app.core;

import android.os.Looper;

import ads.AdConfigCallback;
import ads.AdEventCallback;
import ads.AdLoadCallback;
import ads.AdResponseRecord;
import ads.Destroyable;
import ads.EventConsumer;
import ads.EventContext;
import ads.EventPayload;
import ads.JsonMapper;
import ads.Releasable;

import auth.Credential;
import auth.FacebookProviderCredential;
import auth.GenericProviderCredential;
import auth.GithubProviderCredential;
import auth.GoogleProviderCredential;
import auth.PlayGamesProviderCredential;
import auth.TwitterProviderCredential;

import flags.Components;
import flags.KeyDataProvider;

import io.realm.RealmCollection;
import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.Objects;

import labels.RoundLabels;

import org.bson.json.Converter;
import org.bson.json.StrictCharacterStreamJsonWriter;
import org.bson.json.StrictJsonWriter;
import org.json.JSONException;
import org.json.JSONObject;

import runtime.AdRuntime;

import app.model3.MatchRound;

import services.ServiceHolder;
import services.ServiceRegistry;

import signin.CredentialRequest;

import app.model.GameRecord;
import app.model.SessionRecord;
import kotlin.jvm.internal.Intrinsics;

public final class RealmHolder implements JsonMapper, Converter<Object>, Releasable, EventConsumer, KeyDataProvider {
    public static Realm realm;
    public static final RealmHolder PRIMARY = new RealmHolder();

    public static final AdConfigCallback ROUND_ORDER = new AdConfigCallback(1);
    public static final AdEventCallback NAME_ORDER = new AdEventCallback(1);
    public static final AdLoadCallback LIST_ORDER = new AdLoadCallback(5);
    public static final RealmHolder SECONDARY = new RealmHolder();
    public static final RealmHolder TERTIARY = new RealmHolder();

    @Override
    public void convert(Object entity, StrictJsonWriter writer) {
        // The entity must be a String; it becomes a one-key document whose only field is "$code".
        String tag = (String) entity;
        StrictCharacterStreamJsonWriter out = (StrictCharacterStreamJsonWriter) writer;
        out.writeStartObject();
        out.writeString("$code", tag);
        out.writeEndObject();
    }

    @Override
    public void release(Object r) {
        ((Destroyable) r).destroy();
    }

    @Override
    public JSONObject toJson(Object obj) throws JSONException {
        // Produces {"request": {base_url, signals}, "response": {body, headers, response_code,
        // latency}, "flags": ...} from the record's config and HTTP response; the headers are
        // converted to JSON by the runtime utils.
        AdResponseRecord response = (AdResponseRecord) obj;

        JSONObject root = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response2 = new JSONObject();

        request.put("base_url", response.config.baseUrl);
        request.put("signals", response.signals);

        response2.put("body", response.httpResponse.body);
        response2.put("headers", AdRuntime.INSTANCE.utils.headersToJson(response.httpResponse.headers));
        response2.put("response_code", response.httpResponse.responseCode);
        response2.put("latency", response.httpResponse.latency);

        root.put("request", request);
        root.put("response", response2);

        root.put("flags", response.config.flags);

        return root;
    }

    @Override
    public Object getRowCount() {
        List components = Components.entries;
        // Narrows the holder's long to int, so values outside int range wrap; the result is
        // returned boxed as an Integer.
        return (int) ((ServiceHolder) ServiceRegistry.current.get()).getLong();
    }

    // Builds the winners bracket, the losers bracket and the final of a double elimination tournament.
    public RealmHolder(GameRecord settings) {
        // Worked example with 8 teams: tab 1 holds 4 winners matches; tab 2 holds LB1 and LB2 plus
        // 2 winners matches; tab 3 holds LB3 to LB5 plus 1 winners match; tab 4 holds LB6 and the
        // final "Fin". Every match takes the settings id and the round "ELIMINATION", and is
        // appended to settings.getMatches() in creation order.
        Intrinsics.checkNotNullParameter(settings, "settings");
        int teamCount = settings.getNumberOfTeams();
        // Computes floor(log2(teamCount)): 8 teams give 3 rounds and 6 teams give 2. One team
        // gives 0 and zero gives -1, so the loop never runs and no matches are added.
        int roundCount = 31 - Integer.numberOfLeadingZeros(teamCount);
        int loserMatchNumber = 1;
        int nextRound;
        for (int round = 0; round < roundCount; round = nextRound) {
            nextRound = round + 1;
            // Winners matches halve each round and the fraction is dropped: 8 teams give 4, 2 and
            // 1; 6 teams give 3 and then 1.
            int matchCount = (int) (teamCount / Math.pow(2.0, nextRound));
            int matchNumber;
            for (int position = 0; position < matchCount; position = matchNumber) {
                matchNumber = position + 1;
                SessionRecord match = new SessionRecord();
                match.setSettingsId(settings.getId());
                match.setMaxRanking(1);
                match.setSortOrder(position);
                match.setTab(nextRound);
                RoundLabels roundLabels = new RoundLabels();
                // Counts down, so the last winners round uses labels[0]; an index outside the
                // array gives an empty prefix before the match number.
                int labelIndex = roundCount - round - 1;
                String[] labels = (String[]) roundLabels.labels;
                // Appends the 1-based match number to the label; with 8 teams, the first round's
                // titles are labels[2] followed by 1 to 4.
                match.setTitle(Intrinsics.stringPlus(labelIndex < labels.length && labelIndex >= 0 ? labels[labelIndex] : "", matchNumber));
                match.setRound("ELIMINATION");
                settings.getMatches().add(match);
            }
            // The first losers round has half as many matches as its winners round; its sortOrder
            // starts at half and it sits on the next tab.
            if (round == 0) {
                int half = matchCount / 2;
                for (int i = 0; i < half; i++) {
                    SessionRecord match = new SessionRecord();
                    match.setSettingsId(settings.getId());
                    match.setMaxRanking(2);
                    match.setSortOrder(i + half);
                    match.setTab(round + 2);
                    match.setTitle(Intrinsics.stringPlus("LB", loserMatchNumber));
                    match.setRound("ELIMINATION");
                    loserMatchNumber++;
                    settings.getMatches().add(match);
                }
            } else {
                // Later losers rounds first get matchCount ranking-2 matches and then matchCount/2
                // ranking-3 matches. All of them go on the tab after this round's winners matches,
                // and LB numbering carries on across rounds.
                for (int i = 0; i < matchCount; i++) {
                    SessionRecord match = new SessionRecord();
                    match.setSettingsId(settings.getId());
                    match.setMaxRanking(2);
                    match.setSortOrder(matchCount / 2 + i);
                    match.setTab(round + 2);
                    match.setTitle(Intrinsics.stringPlus("LB", loserMatchNumber));
                    match.setRound("ELIMINATION");
                    loserMatchNumber++;
                    settings.getMatches().add(match);
                }
                int half = matchCount / 2;
                for (int i = 0; i < half; i++) {
                    SessionRecord match = new SessionRecord();
                    match.setSettingsId(settings.getId());
                    match.setMaxRanking(3);
                    // Places these after the ranking-2 matches: with matchCount 2, the ranking-2
                    // sortOrders are 1 and 2, and this one is 3.
                    match.setSortOrder((int) (matchCount * 1.5 + i));
                    match.setTab(round + 2);
                    match.setTitle(Intrinsics.stringPlus("LB", loserMatchNumber));
                    match.setRound("ELIMINATION");
                    loserMatchNumber++;
                    settings.getMatches().add(match);
                }
            }
            // Added once, after the last round's matches. round += 2 only sets the final's tab to
            // roundCount + 1 (4 for 8 teams); the loop still ends because it advances from
            // nextRound.
            if (round == roundCount - 1) {
                SessionRecord match = new SessionRecord();
                match.setSettingsId(settings.getId());
                match.setMaxRanking(4);
                match.setSortOrder(1);
                round += 2;
                match.setTab(round);
                match.setTitle("Fin");
                match.setRound("ELIMINATION");
                settings.getMatches().add(match);
            }
        }
    }

    public static boolean isMainThread() {
        // A thread with no Looper gets null here and so returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void onEvent(Object obj, EventContext listener) {
        EventPayload flag = (EventPayload) obj;
    }

    public static final <E> RealmResults<E> filterByRound(RealmCollection<E> realmCollection, MatchRound matchRound) {
        RealmResults<E> realmResults = null;
        // A null collection yields null rather than throwing; the round field is compared with
        // String.valueOf of the enum, so a null round matches the text "null".
        if (realmCollection != null) {
            RealmQuery<E> query = realmCollection.where();
            query.equalTo("round", String.valueOf(matchRound));
            realmResults = query.findAll();
        }
        return realmResults;
    }

    public static final <E> RealmResults<E> filterByTeam1(RealmCollection<E> realmCollection, Integer id) {
        // Unlike filterByRound and filterByTab, this helper and filterByTeam2 throw
        // NullPointerException when given a null collection.
        RealmQuery<E> query = realmCollection.where();
        query.equalTo("team1id", id);
        return query.findAll();
    }

    public static final <E> RealmResults<E> filterByTeam2(RealmCollection<E> realmCollection, Integer id) {
        RealmQuery<E> query = realmCollection.where();
        query.equalTo("team2id", id);
        return query.findAll();
    }

    public static final <E> RealmResults<E> filterByTab(RealmCollection<E> realmCollection, Integer tab) {
        RealmResults<E> realmResults = null;
        if (realmCollection != null) {
            RealmQuery<E> query = realmCollection.where();
            query.equalTo("tab", tab);
            realmResults = query.findAll();
        }
        return realmResults;
    }

    public static final <E> RealmResults<E> filterByMaxRanking(RealmCollection<E> realmCollection, Integer maxRanking) {
        // A null limit yields null. The comparison includes the limit itself, so a limit of 2
        // keeps ranking-1 and ranking-2 matches.
        if (maxRanking == null) return null;
        maxRanking.intValue();
        RealmResults<E> realmResults = null;
        if (realmCollection != null) {
            RealmQuery<E> query = realmCollection.where();
            if (query != null) {
                query.lessThanOrEqualTo("maxRanking", maxRanking);
                realmResults = query.findAll();
            }
        }
        return realmResults;
    }

    public static final <E> RealmResults<E> sortByRanking(RealmResults<E> realmResults) {
        if (realmResults == null) {
            return null;
        }
        // Sorts by maxRanking from highest to lowest and then by sortOrder from lowest to highest,
        // so the final (4) comes before the ranking 3, 2 and 1 matches; a null input gives null.
        return realmResults.sort(new String[]{"maxRanking", "sortOrder"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING});
    }

    public static CredentialRequest toAuthCredential(Credential credential, String extra) {
        // Tests the provider classes in a fixed order with isAssignableFrom, so a subclass is
        // mapped by the first check it passes. Each branch fixes the provider id and passes extra
        // through, a null credential throws NullPointerException, and a type that matches no check
        // throws IllegalArgumentException.
        Objects.requireNonNull(credential, "null reference");
        if (GoogleProviderCredential.class.isAssignableFrom(credential.getClass())) {
            GoogleProviderCredential google = (GoogleProviderCredential) credential;
            return new CredentialRequest(google.idToken, google.accessToken, "google.com", null, null, extra, null, null);
        }
        if (FacebookProviderCredential.class.isAssignableFrom(credential.getClass())) {
            FacebookProviderCredential facebook = (FacebookProviderCredential) credential;
            return new CredentialRequest(null, facebook.accessToken, "facebook.com", null, null, extra, null, null);
        }
        if (TwitterProviderCredential.class.isAssignableFrom(credential.getClass())) {
            TwitterProviderCredential twitter = (TwitterProviderCredential) credential;
            return new CredentialRequest(null, twitter.accessToken, "twitter.com", twitter.secret, null, extra, null, null);
        }
        if (GithubProviderCredential.class.isAssignableFrom(credential.getClass())) {
            GithubProviderCredential github = (GithubProviderCredential) credential;
            return new CredentialRequest(null, github.accessToken, "github.com", null, null, extra, null, null);
        }
        if (PlayGamesProviderCredential.class.isAssignableFrom(credential.getClass())) {
            PlayGamesProviderCredential playGames = (PlayGamesProviderCredential) credential;
            return new CredentialRequest(null, null, "playgames.google.com", null, playGames.authCode, extra, null, null);
        }
        if (GenericProviderCredential.class.isAssignableFrom(credential.getClass())) {
            GenericProviderCredential playGames2 = (GenericProviderCredential) credential;
            CredentialRequest cached = playGames2.cachedRequest;
            // Returns a cached request as it is, without extra; otherwise it builds a request from
            // the credential's own provider id, tokens, nonce and pending token.
            return cached != null ? cached : new CredentialRequest(playGames2.idToken, playGames2.accessToken, playGames2.providerId, playGames2.secret, null, extra, playGames2.nonce, playGames2.pendingToken);
        }
        throw new IllegalArgumentException("Unsupported credential type.");
    }

    public RealmHolder() {
    }
}

package app.core;

import android.os.Looper;

import ads.AdConfigCallback;
import ads.AdEventCallback;
import ads.AdLoadCallback;
import ads.AdResponseRecord;
import ads.BitMath;
import ads.Destroyable;
import ads.EventConsumer;
import ads.EventContext;
import ads.EventPayload;
import ads.JsonMapper;
import ads.ParamChecks;
import ads.Releasable;

import auth.Credential;
import auth.FacebookProviderCredential;
import auth.GenericProviderCredential;
import auth.GithubProviderCredential;
import auth.GoogleProviderCredential;
import auth.PlayGamesProviderCredential;
import auth.TwitterProviderCredential;

import encoding.BinDataWriter;
import encoding.DocumentJsonWriter;
import encoding.ValueWriter;

import flags.Components;
import flags.KeyDataProvider;

import io.realm.RealmCollection;
import io.realm.RealmQuery;
import io.realm.d1_2;
import io.realm.g1_2;
import io.realm.i0_2;
import io.realm.s0_2;

import java.util.List;
import java.util.Objects;

import labels.RoundLabels;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.AdRuntime;

import app.model3.MatchRound;

import services.ServiceHolder;
import services.ServiceRegistry;

import signin.CredentialRequest;

import tournament.BracketMatch;
import tournament.TournamentSettings;

/**
 * Has no instance state: it implements several callback interfaces and also holds static Realm
 * query helpers and bracket construction.
 */
public final class RealmHolder implements JsonMapper, BinDataWriter, Releasable, EventConsumer, KeyDataProvider {
    public static i0_2 realmInstance;
    public static final RealmHolder PRIMARY = new RealmHolder();

    public static final AdConfigCallback ROUND_ORDER = new AdConfigCallback(1);
    public static final AdEventCallback NAME_ORDER = new AdEventCallback(1);
    public static final AdLoadCallback LIST_ORDER = new AdLoadCallback(5);
    public static final RealmHolder SECONDARY = new RealmHolder();
    public static final RealmHolder TERTIARY = new RealmHolder();

    @Override
    public void writeCode(Object entity, ValueWriter writer) {
        String tag = (String) entity;
        DocumentJsonWriter out = (DocumentJsonWriter) writer;
        out.startDocument();
        out.writeString("$code", tag);
        out.endDocument();
    }

    @Override
    public void release(Object r) {
        ((Destroyable) r).destroy();
    }

    @Override
    public JSONObject toJson(Object obj) throws JSONException {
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
        return (int) ((ServiceHolder) ServiceRegistry.current.get()).getLong();
    }

    // Builds the winners bracket, the losers bracket and the final of a double elimination tournament.
    public RealmHolder(TournamentSettings settings) {
        ParamChecks.checkNotNull(settings, "settings");
        int teamCount = settings.getTeamCount();
        int roundCount = BitMath.log2(teamCount);
        // Counts across all rounds, so LB names never repeat within one build.
        int loserMatchNumber = 1;
        int nextRound;
        // Worked example, 8 teams with roundCount 3: the winners rounds 1-3 hold 4, 2 and 1
        // matches. The losers bracket adds LB1-LB6 across rounds 2-4, and the final is round 4. A
        // roundCount of 0 or less adds nothing. Matches are appended round by round: winners
        // first, then losers, then the final.
        for (int round = 0; round < roundCount; round = nextRound) {
            nextRound = round + 1;
            // teamCount / 2^(round+1); 8 teams give 4, 2 and 1.
            int matchCount = (int) (teamCount / Math.pow(2.0, nextRound));
            int matchNumber;
            for (int position = 0; position < matchCount; position = matchNumber) {
                matchNumber = position + 1;
                BracketMatch match = new BracketMatch();
                match.setSettingsId(settings.getId());
                match.setBracket(1);
                match.setPosition(position);
                match.setRound(nextRound);
                RoundLabels roundLabels = new RoundLabels();
                // The last winners round uses label 0. An index outside labels gives an empty
                // prefix. Each name ends with the 1-based match number.
                int labelIndex = roundCount - round - 1;
                String[] labels = (String[]) roundLabels.labels;
                match.setName(ParamChecks.concat(labelIndex < labels.length && labelIndex >= 0 ? labels[labelIndex] : "", matchNumber));
                match.setStage("ELIMINATION");
                settings.getMatches().add(match);
            }
            // The first round feeds only half its match count into the losers bracket: 4
            // first-round matches give LB1-LB2 at positions 2-3 in round 2.
            if (round == 0) {
                int half = matchCount / 2;
                for (int i = 0; i < half; i++) {
                    BracketMatch match = new BracketMatch();
                    match.setSettingsId(settings.getId());
                    match.setBracket(2);
                    match.setPosition(i + half);
                    match.setRound(round + 2);
                    match.setName(ParamChecks.concat("LB", loserMatchNumber));
                    match.setStage("ELIMINATION");
                    loserMatchNumber++;
                    settings.getMatches().add(match);
                }
            } else {
                // Later rounds add matchCount bracket-2 matches starting at position matchCount/2,
                // then matchCount/2 bracket-3 matches starting at 1.5 * matchCount. With
                // matchCount 2 the positions are 1-2, then 3.
                for (int i = 0; i < matchCount; i++) {
                    BracketMatch match = new BracketMatch();
                    match.setSettingsId(settings.getId());
                    match.setBracket(2);
                    match.setPosition(matchCount / 2 + i);
                    match.setRound(round + 2);
                    match.setName(ParamChecks.concat("LB", loserMatchNumber));
                    match.setStage("ELIMINATION");
                    loserMatchNumber++;
                    settings.getMatches().add(match);
                }
                int half = matchCount / 2;
                for (int i = 0; i < half; i++) {
                    BracketMatch match = new BracketMatch();
                    match.setSettingsId(settings.getId());
                    match.setBracket(3);
                    match.setPosition((int) (matchCount * 1.5 + i));
                    match.setRound(round + 2);
                    match.setName(ParamChecks.concat("LB", loserMatchNumber));
                    match.setStage("ELIMINATION");
                    loserMatchNumber++;
                    settings.getMatches().add(match);
                }
            }
            if (round == roundCount - 1) {
                BracketMatch match = new BracketMatch();
                match.setSettingsId(settings.getId());
                match.setBracket(4);
                match.setPosition(1);
                // For the final, round becomes roundCount + 1. The loop update then reassigns it
                // from nextRound, so the iteration is unaffected.
                round += 2;
                match.setRound(round);
                match.setName("Fin");
                match.setStage("ELIMINATION");
                settings.getMatches().add(match);
            }
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void onEvent(Object obj, EventContext listener) {
        EventPayload flag = (EventPayload) obj;
    }

    /**
     * A null collection gives null. The round is passed in its String.valueOf form.
     */
    public static final d1_2 filterByRound(RealmCollection realmCollection, MatchRound matchRound) {
        d1_2 realmResults = null;
        if (realmCollection != null) {
            RealmQuery query = ((s0_2) realmCollection).x();
            query.f("round", String.valueOf(matchRound));
            realmResults = query.g();
        }
        return realmResults;
    }

    /**
     * There is no null check: a null collection throws NullPointerException.
     */
    public static final d1_2 filterByTeam1(RealmCollection realmCollection, Integer id) {
        RealmQuery query = ((d1_2) realmCollection).x();
        query.e("team1id", id);
        return query.g();
    }

    /**
     * Like filterByTeam1, a null collection throws NullPointerException.
     */
    public static final d1_2 filterByTeam2(RealmCollection realmCollection, Integer id) {
        RealmQuery query = ((d1_2) realmCollection).x();
        query.e("team2id", id);
        return query.g();
    }

    public static final d1_2 filterByTab(RealmCollection realmCollection, Integer tab) {
        d1_2 realmResults = null;
        if (realmCollection != null) {
            RealmQuery query = ((s0_2) realmCollection).x();
            query.e("tab", tab);
            realmResults = query.g();
        }
        return realmResults;
    }

    /**
     * A null maxRanking, a null collection or a null query gives null.
     */
    public static final d1_2 filterByMaxRanking(RealmCollection realmCollection, Integer maxRanking) {
        if (maxRanking == null) return null;
        maxRanking.intValue();
        d1_2 realmResults = null;
        if (realmCollection != null) {
            RealmQuery query = realmCollection.x();
            if (query != null) {
                query.l("maxRanking", maxRanking);
                realmResults = query.g();
            }
        }
        return realmResults;
    }

    /**
     * Passes maxRanking with DESCENDING and then sortOrder with ASCENDING. Null in gives null out.
     */
    public static final d1_2 sortByRanking(d1_2 realmResults) {
        if (realmResults == null) {
            return null;
        }
        return realmResults.j(new String[]{"maxRanking", "sortOrder"}, new g1_2[]{g1_2.DESCENDING, g1_2.ASCENDING});
    }

    /**
     * Null in gives null out.
     */
    public static final d1_2 distinctByField(d1_2 realmResults) {
        if (realmResults == null) {
            return null;
        }
        return realmResults.d(realmResults.l.l(realmResults.i.x().e));
    }

    /**
     * The checks run in order and use isAssignableFrom, so a subclass matches the first listed
     * supertype. Each branch fills only the token fields its credential carries. A null credential
     * throws NullPointerException, and any other type throws IllegalArgumentException.
     */
    public static CredentialRequest toAuthCredential(Credential credential, String extra) {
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
            // A cached request is returned as is and does not get extra.
            return cached != null ? cached : new CredentialRequest(playGames2.idToken, playGames2.accessToken, playGames2.providerId, playGames2.secret, null, extra, playGames2.nonce, playGames2.pendingToken);
        }
        throw new IllegalArgumentException("Unsupported credential type.");
    }

    public RealmHolder() {
    }
}

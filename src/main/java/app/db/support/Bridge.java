/*
 * Bridge is one class that plays several unrelated roles, and which role applies depends on the
 * constructor used. Its two untyped fields, source and target, are cast to whatever types that
 * role expects. It can scan a buffered stream for a seek point, assign dates and venues to a
 * game's session records, forward a binder callback result, report completion or failure to a
 * holder's listener, and pass touches and clicks to a ClickHandler. Each interface method works
 * only on an instance built with the matching field types; any other pairing fails with a
 * ClassCastException.
 */
package app.db.support;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import ads.Transport;
import ads.Reader;
import ads.Configuration;
import ads.ByteReader;
import ads.Timestamps;
import ads.ClickHandler;
import ads.KeyList;
import ads.Checks;
import ads.Clock;
import ads.Constants;
import ads.ResponseSink;
import ads.AdsUtils;
import ads.Tables;
import ads.SeekResult;
import ads.Session;
import ads.Extractor;
import ads.StreamReader;
import ads.Holder;
import ads.ByteBuffer2;
import ads.Clickable;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import app.base.QueryFactory;
import app.model.GameRecord;
import app.model.TagRecord;
import app.model.SessionRecord;
import app.schedule.SessionSchedule;
import app.ranking.GroupOrder;
import app.ranking.GroupPlan;
import app.ranking.GroupSlot;
import app.scoring.StageStrategy;
import app.session.ScheduleFactory;
import app.core.RealmHolder;
import app.util.collections.ListUtils;
import kotlin.collections.CollectionsKt;
import adapi.Callback;
import adcallback.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final public class Bridge
	implements ResultCallback, Clickable, ResponseSink, Extractor
{
	/**
	 * Reads up to 20000 bytes from the reader into the target buffer and walks them pack by pack,
	 * converting each pack timestamp with the source Clock. A timestamp above j ends the search.
	 * If that was the first timestamp found, previousOf is returned; otherwise nextOf points at
	 * the last pack below j. A timestamp within 100000 below j returns nextOf at the current
	 * offset. If the scan ends without either case, found is returned with the last timestamp
	 * below j, or NONE if no timestamp was read.
	 */
	@Override
	public final SeekResult findSeekPoint(Reader reader, long j)
	{
		long position = reader.getPosition();
		// Takes the smaller of 20000 and the bytes left, so with length 50000 and position 45000
		// it reads 5000 bytes.
		int min = (int) Math.min(20000L, reader.getLength() - position);
		((ByteBuffer2) target).ensureCapacity(min);
		byte[] bArr = ((ByteBuffer2) target).data;
		((StreamReader) reader).readFully(bArr, 0, min, false);
		ByteBuffer2 parsableByteArray = (ByteBuffer2) target;
		// i is the buffer offset where the last scanned pack ended. j2 is the latest timestamp at
		// or below j, with the sentinel meaning none yet. i2 is the offset just after j2's
		// timestamp.
		int i = -1;
		long j2 = -9223372036854775807L;
		int i2 = -1;
		while (parsableByteArray.limit - parsableByteArray.position >= 4)
		{
			// 442: pack start code
			if (ByteReader.peekInt(parsableByteArray.data, parsableByteArray.position) != 442)
			{
				// No pack start code here, so the scan moves one byte forward to resynchronise.
				parsableByteArray.skipBytes(1);
			}
			else
			{
				parsableByteArray.skipBytes(4);
				long readTimestamp = Timestamps.readTimestamp(parsableByteArray);
				if (readTimestamp != -9223372036854775807L)
				{
					long adjustTsTimestamp = ((Clock) source).toTimeUs(readTimestamp);
					if (adjustTsTimestamp > j)
					{
						if (j2 == -9223372036854775807L)
						{
							// The first timestamp seen is already past j, so there is no earlier
							// pack to return.
							return SeekResult.previousOf(adjustTsTimestamp, position);
						}
						return SeekResult.nextOf(position + i2);
					}
					else
					{
						// A timestamp less than 100000 below j counts as close enough to stop
						// right here.
						if (100000 + adjustTsTimestamp > j)
						{
							return SeekResult.nextOf(position + parsableByteArray.position);
						}
						i2 = parsableByteArray.position;
						j2 = adjustTsTimestamp;
					}
				}
				
				// skip the rest of the pack
				int i3 = parsableByteArray.limit;
				// Fewer than 10 bytes remain, so the rest of the buffer is skipped. This also ends
				// the outer loop.
				if (i3 - parsableByteArray.position < 10)
				{
					parsableByteArray.setPosition(i3);
				}
				else
				{
					parsableByteArray.skipBytes(9);
					// The low 3 bits of this byte give how many extra bytes to skip before the
					// next header.
					int readByte = parsableByteArray.readByte() & 7;
					if (parsableByteArray.limit - parsableByteArray.position < readByte)
					{
						parsableByteArray.setPosition(i3);
					}
					else
					{
						parsableByteArray.skipBytes(readByte);
						if (parsableByteArray.limit - parsableByteArray.position >= 4)
						{
							// 443: system header
							if (ByteReader.peekInt(parsableByteArray.data, parsableByteArray.position) == 443)
							{
								parsableByteArray.skipBytes(4);
								int readShort = parsableByteArray.readShort();
								// A header longer than the buffered data cannot be skipped, so the
								// scan jumps to the limit and the outer loop then ends.
								if (parsableByteArray.limit - parsableByteArray.position < readShort)
								{
									parsableByteArray.setPosition(i3);
									i = parsableByteArray.position;
									continue;
								}
								parsableByteArray.skipBytes(readShort);
							}
							// skip the PES packets that follow
							while (parsableByteArray.limit - parsableByteArray.position >= 4)
							{
								int peekInt = ByteReader.peekInt(parsableByteArray.data, parsableByteArray.position);
								// The scan stops at the next pack start code, at 441, or at any
								// word whose first three bytes are not 00 00 01. Otherwise it
								// skips the 4-byte code, reads a 2-byte length and skips that many
								// bytes, clamped to the limit.
								if (peekInt == 442 || peekInt == 441 || peekInt >>> 8 != 1)
								{
									break;
								}
								else
								{
									parsableByteArray.skipBytes(4);
									if (parsableByteArray.limit - parsableByteArray.position < 2)
									{
										parsableByteArray.setPosition(i3);
										break;
									}
									else
									{
										int readShort2 = parsableByteArray.readShort();
										parsableByteArray.setPosition(Math.min(parsableByteArray.limit, readShort2 + parsableByteArray.position));
									}
								}
							}
						}
						else
						{
							parsableByteArray.setPosition(i3);
						}
					}
				}
				
				i = parsableByteArray.position;
			}
		}
		return (j2 != -9223372036854775807L) ? SeekResult.found(j2, position + i) : SeekResult.NONE;
	}

    /**
     * Final and set by every constructor; its type depends on the role.
     */
    final public Object source;
	
	/**
	 * Not final. The clock constructor and the scheduling constructor fill it, and the rest take
	 * it from their arguments.
	 */
	public Object target;

	public Bridge(Object source, Object target)
	{
		super();
		this.source = source;
		this.target = target;
	}

	/**
	 * Allocates the buffer that findSeekPoint and prepare write into.
	 */
	public Bridge(Clock clock)
	{
		super();
		this.source = clock;
		this.target = new ByteBuffer2();
	}

	// Assigns start times and labels to the game's sessions.
	public Bridge(GameRecord settings, boolean afterBreakOnly)
	{
		super();
		this.source = settings;
		// Keeps only sessions whose maxRanking is at or below the played-out places. Later steps
		// update these results by index in timed order.
		RealmQuery sessionQuery = QueryFactory.sessionsFor(settings).where();
		sessionQuery.lessThanOrEqualTo("maxRanking", settings.getPlayedOutPlaces());
		this.target = sessionQuery.findAll();

		if (Checks.equal(settings.getType(), "multi_sport"))
		{
			RealmQuery firstRoundQuery = settings.getSports().where();
			firstRoundQuery.equalTo("isFirstRound", true);
			RealmResults firstRound = firstRoundQuery.findAll();
			RealmQuery secondRoundQuery = settings.getSports().where();
			secondRoundQuery.equalTo("isSecondRound", true);
			RealmResults secondRound = secondRoundQuery.findAll();
			SessionSchedule schedule = new SessionSchedule(settings);
			
			ArrayList<GroupOrder> timedGroups = new ArrayList<>();
			int groupCount = ScheduleFactory.firstRoundSports(schedule.getSettings());
			int groupEnd = ScheduleFactory.secondRoundSports(schedule.getSettings()) + groupCount;
			int perTeam = ScheduleFactory.slotsPerTeam(schedule.getSettings());
			int teamsPerGroup = ScheduleFactory.firstRoundSports(schedule.getSettings());
			int teamCount = schedule.getSettings().getNumberOfTeams();
			Number firstGroupSize = (Integer) schedule.getSettings().getNumberOfGroups().first();
			// A null first group count counts as 1, so 12 teams with a first entry of 3 give 4.
			int perGroupSlots = teamCount / (firstGroupSize == null ? Integer.valueOf(1) : firstGroupSize).intValue();

			// If slots remain in the schedule, a round is perTeam times teamsPerGroup slots;
			// otherwise it is perTeam times perGroupSlots.
			int slotsPerRound = schedule.remainingSlots() > 0 ? perTeam * teamsPerGroup : perTeam * perGroupSlots;
			
			int sportCounter = 0;
			while (sportCounter < groupCount)
			{
				int sport = sportCounter;
				sportCounter = sport + 1;
				int i = 0;
				while (i < slotsPerRound)
				{
					int index = i;
					i = index + 1;
					ArrayList<Number> offsets = new ArrayList<>();
					int remaining = schedule.remainingSlots();
					int offset = 0;
					while (offset < remaining)
					{
						offsets.add(offset);
						offset++;
					}

					ArrayList<Number> skipped = new ArrayList<Number>();
					for (Number k : offsets)
					{
						skipped.add((k.intValue() + sport) % ScheduleFactory.firstRoundSports(schedule.getSettings()));
					}
					// A slot is skipped when its team index is one of (k + sport) % groupCount for k
					// below remainingSlots. For example, 2 remaining, sport 1 and 4 groups skip teams
					// 1 and 2.
					if (!skipped.contains(index / ScheduleFactory.slotsPerTeam(schedule.getSettings())))
					{
						long time = schedule.timeAt(index);
						// In this branch the sport number serves as both the tab and the venue
						// value of the entry.
						timedGroups.add(new GroupOrder(sport, time, sport));
					}
				}
			}
			sportCounter = groupCount;
			while (sportCounter < groupEnd)
			{
				int sport = sportCounter;
				sportCounter = sport + 1;
				
				// Second-round sports get one entry per match of their tab. These entries take
				// slot times from slotsPerRound onward, shifted by the finals break.
				RealmResults matches = RealmHolder.filterByTab(schedule.getSettings().getMatches(), sport);
				int matchCount = (matches == null ? 0 : matches.size());
				// Break minutes become milliseconds, so a 15-minute break adds 900000 ms.
				long breakMillis = schedule.getSettings().getFinalsBreak() * 1000 * 60;
				int end = matchCount + slotsPerRound;
				int start = slotsPerRound;
				for (int slot = start; slot < end; slot++)
				{
					long time = schedule.timeAt(slot);
					timedGroups.add(new GroupOrder(sport, time + breakMillis, sport));
				}
			}

			// Entries are applied in insertion order, with no sort in this branch. Entries beyond
			// the number of sessions are ignored.
			int counter = 0;
			Iterator<GroupOrder> iterator2 = timedGroups.iterator();
			while (true)
			{
				if (iterator2.hasNext())
				{
					GroupOrder next = iterator2.next();
					int index = counter;
					counter = index + 1;
					// The counter can only go negative if it overflows, and then an index overflow
					// is raised.
					if (index < 0)
					{
						CollectionsKt.throwIndexOverflow();
						throw null;
					}
					
					GroupOrder entry = next;
					
					int sessionCount = (((RealmResults) target) == null ? 0 : ((RealmResults) target).size());
					
					if (sessionCount > index)
					{
						String venue = null;
						int sportIndex = entry.getTab();
						int firstRoundCount = firstRound.size();
						// A tab below the first-round count reads from firstRound; any other tab
						// is offset into secondRound. With 3 first-round sports, tab 4 reads
						// secondRound index 1.
						if (sportIndex < firstRoundCount)
						{
							TagRecord sport = (TagRecord) ListUtils.getOrNull(firstRound, sportIndex);
							if (sport != null) {
								venue = sport.getLabel();
							}
						}
						else
						{
							TagRecord sport = (TagRecord) ListUtils.getOrNull(secondRound, sportIndex - firstRound.size());
							if (sport != null)
							{
								venue = sport.getLabel();
							}
						}
					
						RealmResults realmResults0 = (RealmResults) target;
						SessionRecord sessionRecord = realmResults0 == null ? null : (SessionRecord) ListUtils.getOrNull(realmResults0, index);
						if (sessionRecord != null)
						{
							// Date and venue are written to the same session; a missing session at
							// this index is skipped.
							sessionRecord.setDate(entry.getTime());
						}
						
						RealmResults realmResults = (RealmResults) target;
						SessionRecord sessionRecord2 = realmResults == null ? null : (SessionRecord) ListUtils.getOrNull(realmResults, index);
						if (sessionRecord2 != null)
						{
							sessionRecord2.setVenue(venue);
						}
					}
				}
				else return;
			}
		}
		else
		{
			SessionSchedule schedule = new SessionSchedule(settings);
			StageStrategy strategy = ScheduleFactory.strategyFor(schedule.getSettings());
			int timeIndex = 0;
			ArrayList<GroupOrder> entries = new ArrayList<GroupOrder>();
			// timeIndex walks these precomputed times and moves forward once per full round of
			// getSlotCount entries.
			List<Long> computeTimes = schedule.computeTimes();
			long lastTime = 0;
			// lastTime starts at the last computed time, or 0 when there is none. It is used once
			// computed times run out.
			Long last = ListUtils.lastOrNull(computeTimes);
			if(last != null) lastTime = last;
			
			ArrayList<GroupPlan> plans = strategy.groupPlans(schedule.getSettings());
			
			ArrayList<Integer> filledGamesPerGroup = new ArrayList<>();
			ArrayList<Integer> maxGamesPerGroup = new ArrayList<>();
			int filled = 0;
			
			// Each plan adds as many entries as there are matches in its tab range, cycling
			// through its slots in rounds until filled reaches end. A slot whose tab already holds
			// its match count is passed over.
			for (GroupPlan plan : plans)
			{
				int tab = ListUtils.first(plan.getSlots()).getTab();
				int lastTab = ListUtils.last(plan.getSlots()).getTab();
				
				// games with tab in [first, last + 1)
				RealmList matches = schedule.getSettings().getMatches();
				Integer endTab = lastTab + 1;
				RealmResults planMatches;
				if (matches != null)
				{
					RealmQuery query = matches.where();
					int from = tab;
					query.greaterThanOrEqualTo("tab", from);
					query.lessThan("tab", endTab);
					planMatches = query.findAll();
				}
				else
				{
					planMatches = null;
				}
				int end = (planMatches == null ? 0 : planMatches.size()) + filled;
				
				// Adds one counter and one capacity per tab. Lookups by slot.getTab() need the plans to
				// cover tabs 0, 1, 2 and onward in order.
				if (tab <= lastTab)
				{
					while (true)
					{
						filledGamesPerGroup.add(0);
						RealmResults tabMatches = RealmHolder.filterByTab(schedule.getSettings().getMatches(), tab);
						
						maxGamesPerGroup.add(tabMatches == null ? 0 : tabMatches.size());

						if (tab == lastTab)
						{
							break;
						}

						tab++;
					}
				}

				while (filled < end)
				{
					for (GroupSlot slot : plan.getSlots())
					{
						if (maxGamesPerGroup.get(slot.getTab()) <= filledGamesPerGroup.get(slot.getTab())) continue;

						int count = slot.getMatchesPerRound();
						int k = 0;
						while (k < count) 
						{ 
							k++;
						
							if (computeTimes.size() > timeIndex)
							{
								int groupTab = slot.getTab();
								long time = computeTimes.get(timeIndex);
								// The venue number cycles from 1 to getSlotCount, so with 3 slots
								// filled 0, 1, 2 gives 1, 2, 3, and filled 3 starts again at 1.
								GroupOrder entry = new GroupOrder(groupTab, time, (filled % schedule.getSlotCount()) + 1);
								
								entries.add(entry);
								// timeIndex advances only after the last venue of a round, so all
								// venues of a round share one time.
								if ((filled + 1) % schedule.getSlotCount() == 0)
								{
									timeIndex++;
								}
							}
							else
							{
								if (filled % schedule.getSlotCount() == 0)
								{
									// For example, 20 slot minutes advance lastTime by 1200000 ms.
									lastTime += (long) (schedule.getSettings().getPlayTime() * 1000 * 60);
								}
								
								entries.add(new GroupOrder(slot.getTab(), lastTime, (filled % schedule.getSlotCount()) + 1));
							}

							int slotTab = slot.getTab();
							filledGamesPerGroup.set(slotTab, filledGamesPerGroup.get(slotTab) + 1);
							filled++;
						}
					}
				}
			}
			// Leftover entries are shifted by the finals break, converted from minutes to ms.
			long breakMillis = schedule.getSettings().getFinalsBreak() * 1000 * 60;
			
			GroupPlan lastPlan = ListUtils.lastOrNull(plans);
			// lastPlannedTab stays -1 when there are no plans, so leftover tabs start at tab 0.
			int lastPlannedTab = -1;
			if (lastPlan != null)
			{
				ArrayList<GroupSlot> slots = lastPlan.getSlots();
				if (slots != null)
				{
					GroupSlot groupSlot = ListUtils.lastOrNull(slots);
					if (groupSlot != null)
					{
						lastPlannedTab = groupSlot.getTab();
					}
				}
			}

			// remaining tabs after the last planned one
			int tab = lastPlannedTab + 1;
			Number maxTab = schedule.getSettings().getMatches().max("tab");
			// Leftover tabs run from lastPlannedTab + 1 through this bound, inclusive; a null bound gives 0.
			int lastTab = maxTab == null ? 0 : maxTab.intValue();
			if (tab <= lastTab)
			{
				while (true)
				{
					RealmResults tabMatches = RealmHolder.filterByTab(schedule.getSettings().getMatches(), tab);
					int matchCount = (tabMatches == null ? 0 : tabMatches.size());
					
					int k = 0;
					// Unlike the planned loop, this loop moves timeIndex on after filled++,
					// whether or not a computed time was used.
					while (k < matchCount)
					{
						k++;
						if (computeTimes.size() > timeIndex)
						{
							Long time = computeTimes.get(timeIndex);
							// Leftover entries also get the break offset breakMillis and a true flag.
							GroupOrder entry = new GroupOrder(tab, breakMillis + time, (filled % schedule.getSlotCount()) + 1, true);
							entries.add(entry);
						}
						else
						{
							if (filled % schedule.getSlotCount() == 0)
								lastTime += (long) (schedule.getSettings().getPlayTime() * 1000 * 60);
							GroupOrder entry = new GroupOrder(tab, lastTime + breakMillis, (filled % schedule.getSlotCount()) + 1, true);
							
							entries.add(entry);
						}
						filled++;
						
						if (filled % schedule.getSlotCount() == 0)
						{
							timeIndex++;
						}
					}
					if (tab == lastTab) break;
					tab++;
				}
			}

			// The sort uses GroupOrder's own comparator, so session indexes follow that order
			// rather than creation order.
			CollectionsKt.sortWith(entries, new GroupOrder());
			
			// tab is reused here as the running session index.
			tab = 0;
			Iterator<GroupOrder> iterator2 = entries.iterator();
			while (true)
			{
				if (iterator2.hasNext())
				{
					GroupOrder next = iterator2.next();
					int index = tab;
					tab = index + 1;
					if (index < 0)
					{
						CollectionsKt.throwIndexOverflow();
						throw null;
					}
					
					GroupOrder entry = next;
					
					int sessionCount = (((RealmResults) target) == null ? 0 : ((RealmResults) target).size());
					
					if (sessionCount > index)
					{
						// With afterBreakOnly only entries timed after the break update sessions. The rest keep
						// their existing time and label.
						if (!afterBreakOnly || entry.getAfterBreak())
						{
							RealmResults realmResults0 = (RealmResults) target;
							SessionRecord sessionRecord = realmResults0 == null ? null : (SessionRecord) ListUtils.getOrNull(realmResults0, index);
							if (sessionRecord != null)
							{
								sessionRecord.setDate(entry.getTime());
							}
							
							RealmResults realmResults = (RealmResults) target;
							SessionRecord sessionRecord2 = realmResults == null ? null : (SessionRecord) ListUtils.getOrNull(realmResults, index);
							if (sessionRecord2 != null)
							{
								// venue - 1 turns the 1-based venue number into a list index, so venue 1
								// reads the first venue.
								sessionRecord2.setVenue((String) ListUtils.getOrNull(settings.getVenues(), entry.getVenue() - 1));
							}
						}
					}

				}
				else return;
			}
		}

	}

	/**
	 * Role for onResult, with a Transport source and a Configuration target.
	 */
	public Bridge(Transport bridge, Configuration value)
	{
		super();
		this.source = bridge;
		this.target = value;
	}

	/**
	 * The arguments are stored crosswise: the Holder goes to target and the Session to source,
	 * which is what onError and onComplete cast them to.
	 */
	public Bridge(Holder session, Session value)
	{
		super();
		this.target = session;
		this.source = value;
	}

	@Override
	public void prepare()
	{
		// Writes the shared constant byte array into the target buffer from offset 0.
		ByteBuffer2 buff = (ByteBuffer2) ((Bridge) this).target;
		byte[] a = Constants.BYTE_ARRAY;
		buff.write(a, 0);
	}

	@Override
	public void onResult(Callback cb)
	{
		// Sends the callback's value through the source Transport. A RemoteException is logged and
		// not rethrown.
		try
		{
			((Transport) source).send(cb.getValue());
		}
		catch (RemoteException e)
		{
			AdsUtils.logError("", e);
		}
	}

	@Override
	public void onError(Throwable throwable)
	{
		// Reports the failure through the holder owner's listener, passing the source Session and
		// the throwable.
		Holder session = (Holder) target;
		session.owner.listener.onFailure((Session) source, throwable);
	}

	@Override
	public void onComplete(Object object)
	{
		Holder bridge = (Holder) target;
		// The completion object is not used; only the source Session is passed on.
		bridge.owner.listener.onSuccess((Session) source);
	}

	@Override
	public JSONObject getExtras()
	{
		return ((ClickHandler) source).extrasJson();
	}

	@Override
	public JSONObject getData()
	{
		return ((ClickHandler) source).dataJson();
	}

	/**
	 * Passes the event on without a view.
	 */
	@Override
	public void onTouch2(MotionEvent motionEvent)
	{
		((ClickHandler) source).onTouch(null, motionEvent);
	}

	/**
	 * Checks the handler's view map for each key in Tables.KEYS. On the first key with an entry,
	 * it calls onClick once with target as the ViewGroup and returns. A null map, or no matching
	 * key, does nothing.
	 */
	@Override
	public void onClick2()
	{
		ClickHandler touchHandler = (ClickHandler) source;
		
		KeyList partners = Tables.KEYS;
		
		Map<String, WeakReference<View>> tMap = touchHandler.getViewMap();
		
		if (tMap == null) return;
		
		int count = partners.count;
		for (int i = 0; i < count; i++)
		{
			WeakReference<View> weakReference = tMap.get((String) partners.get(i));
			
			if (weakReference != null)
			{
				((ClickHandler) source).onClick((ViewGroup) target); 
				return;
			}
		}
	}

	/**
	 * Rejects a null or empty name or version, then stores the name as source and the version as
	 * target.
	 */
	public static Bridge create(String name, String version)
	{
		if (TextUtils.isEmpty(name)) throw new IllegalArgumentException("Name is null or empty");

		if (TextUtils.isEmpty(version)) throw new IllegalArgumentException("Version is null or empty");

		return new Bridge(name, version);
	}
}

/*
 * Parses a hand-written fixtures response and a hand-written players response with Gson, then
 * walks the nested model getters down to single fields. The checks follow the getter chains the
 * models expose, so a field whose name or type no longer matches its JSON key shows up as a null
 * or a wrong value. Only a few fields of each object are asserted; the rest only have to parse.
 */
package com.belrelix.dreamteamgenerator.model;

import static org.junit.Assert.assertEquals;

import com.belrelix.dreamteamgenerator.model.matches.Edge;
import com.belrelix.dreamteamgenerator.model.matches.Fixtures;
import com.belrelix.dreamteamgenerator.model.players.Player;
import com.belrelix.dreamteamgenerator.model.players.Players;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResponseParsingTest {

    @Test
    public void fixturesAndPlayersParseIntoTheModelsTheScreensRead() {
        Fixtures fixtures = new Gson().fromJson("{\"data\":{\"site\":{\"slug\":\"cricket\",\"name\":\"Cricket\","
                + "\"tours\":[{\"id\":7,\"name\":\"Cup\"}],\"matches\":{\"edges\":[{\"id\":11,\"name\":\"IND vs AUS\","
                + "\"startTime\":\"2026-12-20T10:00:00Z\",\"status\":\"NOT_STARTED\",\"squads\":["
                + "{\"id\":1,\"name\":\"India\",\"shortName\":\"IND\",\"flagWithName\":[{\"src\":\"http://h/ind.png\",\"type\":\"flag\"}]},"
                + "{\"id\":2,\"name\":\"Australia\",\"shortName\":\"AUS\",\"flagWithName\":[{\"src\":\"http://h/aus.png\",\"type\":null}]}],"
                + "\"tour\":{\"id\":7,\"name\":\"Cup\",\"slug\":\"cup\"}}]}}}}", Fixtures.class);
        // The fixtures sit under data.site.matches.edges, and get(0) is the only match given.
        Edge edge = fixtures.getData().getSite().getMatches().getEdges().get(0);
        assertEquals("IND vs AUS", edge.getName());
        // Integer.valueOf keeps the call on assertEquals(Object, Object); a bare 7 next to the
        // Integer getter would make the overload ambiguous.
        assertEquals(Integer.valueOf(7), edge.getTour().getId());
        assertEquals("Australia", edge.getSquads().get(1).getName());
        // The second squad's flag has a JSON null type, which must still parse; only the first
        // flag's src is checked.
        assertEquals("http://h/ind.png", edge.getSquads().get(0).getFlagWithName().get(0).getSrc());

        Players players = new Gson().fromJson("{\"data\":{\"site\":{\"tour\":{\"match\":{\"id\":11,\"tour\":{\"id\":7},"
                + "\"players\":[{\"id\":5,\"name\":\"Virat Kohli\",\"credits\":10.5,\"points\":88.0,"
                + "\"artwork\":[{\"src\":\"http://h/5.png\"}],\"lineupStatus\":{\"status\":\"IN\",\"text\":\"Announced\"},"
                + "\"statistics\":{\"selectionRate\":71.2,\"role\":[{\"id\":1,\"selectionRate\":40.1},{\"id\":2,\"selectionRate\":12.3}]},"
                + "\"squad\":{\"name\":\"India\"},\"type\":{\"id\":2,\"name\":\"BAT\"}}]}}}}}", Players.class);
        // Players sit one level deeper, under data.site.tour.match, and the match carries its own
        // tour.
        assertEquals(Integer.valueOf(7), players.getData().getSite().getTour().getMatch().getTour().getId());
        List<Player> list = players.getData().getSite().getTour().getMatch().getPlayers();
        Player p = list.get(0);
        assertEquals("India", p.getSquad().getName());
        assertEquals("http://h/5.png", p.getArtwork().get(0).getSrc());
        assertEquals("Announced", p.getLineupStatus().getText());
        // A delta of 0 demands the exact double, and 12.3 parsed from JSON is the same double as
        // the literal.
        assertEquals(12.3, p.getStatistics().getRole().get(1).getSelectionRate(), 0);
        assertEquals("BAT", p.getType().getName());
        assertEquals(10.5, p.getCredits(), 0);
    }
}

/*
 * One callback carries the full current selection each time, not just the change, so a listener
 * can replace its state wholesale.
 */
package app.listeners;

import com.belrelix.dreamteamgenerator.model.players.Player;

import java.util.Map;

/**
 * Told by the player list each time a row is picked or dropped: the players now picked, by id,
 * and the squad of the player just tapped.
 */
public interface PlayerSelectionListener {
    void onSelectionChanged(Map<Integer, Player> selectedPlayers, String squadName);
}

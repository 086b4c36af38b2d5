/*
 * Compares value with the player's type name, ignoring case; value must be non-null, while a null
 * name gives false.
 */
package app.handlers;

import com.belrelix.dreamteamgenerator.model.players.Player;

public final class PlayerTypeHelper {

    public static boolean hasType(Player player, String value) {
        return value.equalsIgnoreCase(player.getType().getName());
    }
}

/*
 * Case-insensitive test of a player's type name against a target, so BAT matches bat; a null type
 * or name throws.
 */
package app.handlers;

import com.belrelix.dreamteamgenerator.model.players.Player;

public final class PlayerTypeMatcher {

    public static boolean matchesPlayerType(Player player, String targetType) {
        return player.getType().getName().equalsIgnoreCase(targetType);
    }
}

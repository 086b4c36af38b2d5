/*
 * Shows a list of generated football teams, one row per team, each drawn on one of seven formation
 * layouts. getItemViewType counts each team's GK, DEF, MID and ST players and maps the exact count
 * to a view type 1 to 7. onCreateViewHolder turns that type into the matching layout and holder.
 * onBindViewHolder fills the holder slot by slot through setupPlayerView, which loads the artwork,
 * shortens the name and sets the captain badge. shareTeam captures a row's view as a bitmap,
 * stores it through saveBitmapToUri and offers it in a share chooser.
 */
package app.lineup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.PlayerTypeHelper;
import app.melnofen.holder.MatchClickListener;
import app.melnofen.holder.PlayerImageClickListener;
import app.melnofen.holder.SquadSlotClickListener;
import app.melnofen.holder.TeamImageClickListener;
import app.melnofen.holder.TeamSlotClickListener;
import app.melnofen.holder.ImageClickListener;

import com.amulyakhare.textdrawable.TextDrawable;

import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.model.Team;
import com.belrelix.dreamteamgenerator.model.players.Player;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import ru.nikartm.support.ImageBadgeView;

import util.DensityUtils;

/**
 * The numeric view types 1 to 7 tie getItemViewType, onCreateViewHolder and onBindViewHolder
 * together, so a new formation needs a matching case in all three.
 */
public class TeamPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load images with Glide, to read colors and pixel sizes, and to start the share
     * chooser, so it must be able to start activities.
     */
    public final Context context;
    /**
     * Kept as the given reference, and the adapter position indexes it directly, so changes to
     * this list need the usual RecyclerView notify calls.
     */
    public final List<Team> teams;
    /**
     * One drawable instance is built once and set as the badge background on every vice-captain
     * badge across all rows.
     */
    public final TextDrawable viceCaptainStyle;
    /**
     * As with the vice-captain style, one shared instance serves every captain badge in the list.
     */
    public final TextDrawable captainStyle;

    /**
     * Builds both badge drawables up front so binding a row does not create new drawables for each
     * player.
     */
    public TeamPreviewAdapter(Context context, List<Team> teams) {
        this.context = context;
        this.teams = teams;

        // The builder's fields are set directly before build() is called, so any setting must come
        // before that call to take effect.
        TextDrawable.Builder captainBuilder = TextDrawable.builder();
        captainBuilder.textColor = Color.WHITE;
        captainBuilder.font = Typeface.DEFAULT;
        // Converts 12 dp to pixels with the screen density, so the badge letter has the same
        // physical size on any screen.
        captainBuilder.fontSize = DensityUtils.dpToPx(context, 12.0F);
        captainBuilder.bold = true;
        captainBuilder.upperCase = true;
        // Draws the text "C" on the color read from the app's orange resource; upperCase is set
        // but the text is already upper case.
        captainStyle = captainBuilder.build("C", context.getResources().getColor(R.color.hn_orange));

        TextDrawable.Builder viceCaptainBuilder = TextDrawable.builder();
        viceCaptainBuilder.textColor = Color.WHITE;
        viceCaptainBuilder.font = Typeface.DEFAULT;
        // Uses 11 dp, one less than the captain badge, because "VC" has two letters to fit in the
        // same badge.
        viceCaptainBuilder.fontSize = DensityUtils.dpToPx(context, 11.0F);
        viceCaptainBuilder.bold = true;
        viceCaptainBuilder.upperCase = true;
        viceCaptainStyle = viceCaptainBuilder.build("VC", context.getResources().getColor(R.color.hn_blue));
    }

    /**
     * Reads the view type stored in the holder rather than calling getItemViewType again, and
     * casts to the holder class that onCreateViewHolder made for that type. Each branch fills one
     * formation: the title, the share listener, and then each player in list order goes to the
     * next free slot of its position. A player whose type matches more than one test is placed
     * once for each match, and players beyond a position's slot count are not shown.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int teamNumber;
        // The case numbers must match the values returned by getItemViewType, or the cast in a
        // branch throws ClassCastException.
        switch (holder.getItemViewType()) {
            case 1: // 3-4-3
                Formation343Holder holder343 = (Formation343Holder) holder;
                // The adapter position indexes the teams list directly, so position 0 is the first
                // team in the list.
                Team team343 = this.teams.get(position);
                // Team titles count from 1, so position 0 shows as "Team 1" and position 4 as
                // "Team 5".
                teamNumber = position + 1;
                holder343.teamNumber.setText(buildTeamTitle(team343, teamNumber));
                holder343.shareImage.setOnClickListener(new SquadSlotClickListener(this, holder343));
                // Each slot counter starts at 1 so that its value is the number of the next slot
                // to fill, for example defender1 for the first defender.
                int goalKeepers343 = 1;
                int defenders343 = 1;
                int midFielders343 = 1;
                for (Player player : team343.getPlayers()) {
                    // There is one goalkeeper slot, so a second GK player would overwrite the
                    // first in gk1.
                    if (PlayerTypeHelper.hasType(player, "GK")) {
                        setupPlayerView(holder343.gk1Badge, holder343.gk1Name, holder343.gk1Credit, player, team343);
                    }
                    // Here goalKeepers343 counts DEF players and chooses defender1 to defender3; a
                    // fourth defender matches no slot and only moves the counter on.
                    if (PlayerTypeHelper.hasType(player, "DEF")) {
                        if (goalKeepers343 == 1) {
                            setupPlayerView(holder343.defender1Badge, holder343.defender1Name, holder343.defender1Credit, player, team343);
                        }
                        if (goalKeepers343 == 2) {
                            setupPlayerView(holder343.defender2Badge, holder343.defender2Name, holder343.defender2Credit, player, team343);
                        }
                        if (goalKeepers343 == 3) {
                            setupPlayerView(holder343.defender3Badge, holder343.defender3Name, holder343.defender3Credit, player, team343);
                        }
                        goalKeepers343++;
                    }
                    // defenders343 counts MID players in this branch and fills mid1 to mid4 in
                    // list order.
                    if (PlayerTypeHelper.hasType(player, "MID")) {
                        if (defenders343 == 1) {
                            setupPlayerView(holder343.mid1Badge, holder343.mid1Name, holder343.mid1Credit, player, team343);
                        }
                        if (defenders343 == 2) {
                            setupPlayerView(holder343.mid2Badge, holder343.mid2Name, holder343.mid2Credit, player, team343);
                        }
                        if (defenders343 == 3) {
                            setupPlayerView(holder343.mid3Badge, holder343.mid3Name, holder343.mid3Credit, player, team343);
                        }
                        if (defenders343 == 4) {
                            setupPlayerView(holder343.mid4Badge, holder343.mid4Name, holder343.mid4Credit, player, team343);
                        }
                        defenders343++;
                    }
                    // midFielders343 counts ST players here and fills st1 to st3.
                    if (PlayerTypeHelper.hasType(player, "ST")) {
                        if (midFielders343 == 1) {
                            setupPlayerView(holder343.st1Badge, holder343.st1Name, holder343.st1Credit, player, team343);
                        }
                        if (midFielders343 == 2) {
                            setupPlayerView(holder343.st2Badge, holder343.st2Name, holder343.st2Credit, player, team343);
                        }
                        if (midFielders343 == 3) {
                            setupPlayerView(holder343.st3Badge, holder343.st3Name, holder343.st3Credit, player, team343);
                        }
                        midFielders343++;
                    }
                }
                // Returns instead of breaking so that control never reaches the next case.
                return;
            // This branch follows the same steps as the 3-4-3 one, with three defender slots, five
            // midfield slots and two striker slots, and each counter named after the position it
            // fills.
            case 2: // 3-5-2
                Formation352Holder holder352 = (Formation352Holder) holder;
                Team team352 = this.teams.get(position);
                teamNumber = position + 1;
                holder352.teamNumber.setText(buildTeamTitle(team352, teamNumber));
                // The 3-5-2 and 4-4-2 rows both use TeamSlotClickListener; each one is given this
                // adapter and its own holder.
                holder352.shareImage.setOnClickListener(new TeamSlotClickListener(this, holder352));
                int defenders352 = 1;
                int midFielders352 = 1;
                int strikers352 = 1;
                // Players are placed in the order getPlayers returns them, so that order decides
                // which player lands in which numbered slot.
                for (Player player : team352.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "GK")) {
                        setupPlayerView(holder352.gk1Badge, holder352.gk1Name, holder352.gk1Credit, player, team352);
                    }
                    if (PlayerTypeHelper.hasType(player, "DEF")) {
                        if (defenders352 == 1) {
                            setupPlayerView(holder352.defender1Badge, holder352.defender1Name, holder352.defender1Credit, player, team352);
                        }
                        if (defenders352 == 2) {
                            setupPlayerView(holder352.defender2Badge, holder352.defender2Name, holder352.defender2Credit, player, team352);
                        }
                        if (defenders352 == 3) {
                            setupPlayerView(holder352.defender3Badge, holder352.defender3Name, holder352.defender3Credit, player, team352);
                        }
                        defenders352++;
                    }
                    if (PlayerTypeHelper.hasType(player, "MID")) {
                        if (midFielders352 == 1) {
                            setupPlayerView(holder352.mid1Badge, holder352.mid1Name, holder352.mid1Credit, player, team352);
                        }
                        if (midFielders352 == 2) {
                            setupPlayerView(holder352.mid2Badge, holder352.mid2Name, holder352.mid2Credit, player, team352);
                        }
                        if (midFielders352 == 3) {
                            setupPlayerView(holder352.mid3Badge, holder352.mid3Name, holder352.mid3Credit, player, team352);
                        }
                        if (midFielders352 == 4) {
                            setupPlayerView(holder352.mid4Badge, holder352.mid4Name, holder352.mid4Credit, player, team352);
                        }
                        // The fifth midfield slot exists only in the five-midfielder layouts,
                        // 3-5-2 and 4-5-1.
                        if (midFielders352 == 5) {
                            setupPlayerView(holder352.mid5Badge, holder352.mid5Name, holder352.mid5Credit, player, team352);
                        }
                        midFielders352++;
                    }
                    // With two striker slots, a third ST player would advance strikers352 to 3 and
                    // 4 without being shown.
                    if (PlayerTypeHelper.hasType(player, "ST")) {
                        if (strikers352 == 1) {
                            setupPlayerView(holder352.st1Badge, holder352.st1Name, holder352.st1Credit, player, team352);
                        }
                        if (strikers352 == 2) {
                            setupPlayerView(holder352.st2Badge, holder352.st2Name, holder352.st2Credit, player, team352);
                        }
                        strikers352++;
                    }
                }
                return;
            // Four defenders, three midfielders and three strikers; the share icon gets a
            // MatchClickListener built from this adapter and holder433.
            case 3: // 4-3-3
                Formation433Holder holder433 = (Formation433Holder) holder;
                Team team433 = this.teams.get(position);
                teamNumber = position + 1;
                holder433.teamNumber.setText(buildTeamTitle(team433, teamNumber));
                // Each branch builds a new listener on every bind, so the one set when the row was
                // last bound is replaced.
                holder433.shareImage.setOnClickListener(new MatchClickListener(this, holder433));
                int defenders433 = 1;
                int midFielders433 = 1;
                int strikers433 = 1;
                for (Player player : team433.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "GK")) {
                        setupPlayerView(holder433.gk1Badge, holder433.gk1Name, holder433.gk1Credit, player, team433);
                    }
                    if (PlayerTypeHelper.hasType(player, "DEF")) {
                        if (defenders433 == 1) {
                            setupPlayerView(holder433.defender1Badge, holder433.defender1Name, holder433.defender1Credit, player, team433);
                        }
                        if (defenders433 == 2) {
                            setupPlayerView(holder433.defender2Badge, holder433.defender2Name, holder433.defender2Credit, player, team433);
                        }
                        if (defenders433 == 3) {
                            setupPlayerView(holder433.defender3Badge, holder433.defender3Name, holder433.defender3Credit, player, team433);
                        }
                        if (defenders433 == 4) {
                            setupPlayerView(holder433.defender4Badge, holder433.defender4Name, holder433.defender4Credit, player, team433);
                        }
                        defenders433++;
                    }
                    if (PlayerTypeHelper.hasType(player, "MID")) {
                        if (midFielders433 == 1) {
                            setupPlayerView(holder433.mid1Badge, holder433.mid1Name, holder433.mid1Credit, player, team433);
                        }
                        if (midFielders433 == 2) {
                            setupPlayerView(holder433.mid2Badge, holder433.mid2Name, holder433.mid2Credit, player, team433);
                        }
                        if (midFielders433 == 3) {
                            setupPlayerView(holder433.mid3Badge, holder433.mid3Name, holder433.mid3Credit, player, team433);
                        }
                        midFielders433++;
                    }
                    if (PlayerTypeHelper.hasType(player, "ST")) {
                        if (strikers433 == 1) {
                            setupPlayerView(holder433.st1Badge, holder433.st1Name, holder433.st1Credit, player, team433);
                        }
                        if (strikers433 == 2) {
                            setupPlayerView(holder433.st2Badge, holder433.st2Name, holder433.st2Credit, player, team433);
                        }
                        if (strikers433 == 3) {
                            setupPlayerView(holder433.st3Badge, holder433.st3Name, holder433.st3Credit, player, team433);
                        }
                        strikers433++;
                    }
                }
                return;
            // Four defenders, four midfielders and two strikers, filled with the same counter
            // pattern as the other branches.
            case 4: // 4-4-2
                Formation442Holder holder442 = (Formation442Holder) holder;
                Team team442 = this.teams.get(position);
                teamNumber = position + 1;
                holder442.teamNumber.setText(buildTeamTitle(team442, teamNumber));
                holder442.shareImage.setOnClickListener(new TeamSlotClickListener(this, holder442));
                int defenders442 = 1;
                int midFielders442 = 1;
                int strikers442 = 1;
                for (Player player : team442.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "GK")) {
                        setupPlayerView(holder442.gk1Badge, holder442.gk1Name, holder442.gk1Credit, player, team442);
                    }
                    if (PlayerTypeHelper.hasType(player, "DEF")) {
                        if (defenders442 == 1) {
                            setupPlayerView(holder442.defender1Badge, holder442.defender1Name, holder442.defender1Credit, player, team442);
                        }
                        if (defenders442 == 2) {
                            setupPlayerView(holder442.defender2Badge, holder442.defender2Name, holder442.defender2Credit, player, team442);
                        }
                        if (defenders442 == 3) {
                            setupPlayerView(holder442.defender3Badge, holder442.defender3Name, holder442.defender3Credit, player, team442);
                        }
                        if (defenders442 == 4) {
                            setupPlayerView(holder442.defender4Badge, holder442.defender4Name, holder442.defender4Credit, player, team442);
                        }
                        defenders442++;
                    }
                    if (PlayerTypeHelper.hasType(player, "MID")) {
                        if (midFielders442 == 1) {
                            setupPlayerView(holder442.mid1Badge, holder442.mid1Name, holder442.mid1Credit, player, team442);
                        }
                        if (midFielders442 == 2) {
                            setupPlayerView(holder442.mid2Badge, holder442.mid2Name, holder442.mid2Credit, player, team442);
                        }
                        if (midFielders442 == 3) {
                            setupPlayerView(holder442.mid3Badge, holder442.mid3Name, holder442.mid3Credit, player, team442);
                        }
                        if (midFielders442 == 4) {
                            setupPlayerView(holder442.mid4Badge, holder442.mid4Name, holder442.mid4Credit, player, team442);
                        }
                        midFielders442++;
                    }
                    if (PlayerTypeHelper.hasType(player, "ST")) {
                        if (strikers442 == 1) {
                            setupPlayerView(holder442.st1Badge, holder442.st1Name, holder442.st1Credit, player, team442);
                        }
                        if (strikers442 == 2) {
                            setupPlayerView(holder442.st2Badge, holder442.st2Name, holder442.st2Credit, player, team442);
                        }
                        strikers442++;
                    }
                }
                return;
            // Four defenders, five midfielders and a single striker slot.
            case 5: // 4-5-1
                Formation451Holder holder451 = (Formation451Holder) holder;
                Team team451 = this.teams.get(position);
                teamNumber = position + 1;
                holder451.teamNumber.setText(buildTeamTitle(team451, teamNumber));
                holder451.shareImage.setOnClickListener(new ImageClickListener(this, holder451));
                int defenders451 = 1;
                int midFielders451 = 1;
                int strikers451 = 1;
                for (Player player : team451.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "GK")) {
                        setupPlayerView(holder451.gk1Badge, holder451.gk1Name, holder451.gk1Credit, player, team451);
                    }
                    if (PlayerTypeHelper.hasType(player, "DEF")) {
                        if (defenders451 == 1) {
                            setupPlayerView(holder451.defender1Badge, holder451.defender1Name, holder451.defender1Credit, player, team451);
                        }
                        if (defenders451 == 2) {
                            setupPlayerView(holder451.defender2Badge, holder451.defender2Name, holder451.defender2Credit, player, team451);
                        }
                        if (defenders451 == 3) {
                            setupPlayerView(holder451.defender3Badge, holder451.defender3Name, holder451.defender3Credit, player, team451);
                        }
                        if (defenders451 == 4) {
                            setupPlayerView(holder451.defender4Badge, holder451.defender4Name, holder451.defender4Credit, player, team451);
                        }
                        defenders451++;
                    }
                    if (PlayerTypeHelper.hasType(player, "MID")) {
                        if (midFielders451 == 1) {
                            setupPlayerView(holder451.mid1Badge, holder451.mid1Name, holder451.mid1Credit, player, team451);
                        }
                        if (midFielders451 == 2) {
                            setupPlayerView(holder451.mid2Badge, holder451.mid2Name, holder451.mid2Credit, player, team451);
                        }
                        if (midFielders451 == 3) {
                            setupPlayerView(holder451.mid3Badge, holder451.mid3Name, holder451.mid3Credit, player, team451);
                        }
                        if (midFielders451 == 4) {
                            setupPlayerView(holder451.mid4Badge, holder451.mid4Name, holder451.mid4Credit, player, team451);
                        }
                        if (midFielders451 == 5) {
                            setupPlayerView(holder451.mid5Badge, holder451.mid5Name, holder451.mid5Credit, player, team451);
                        }
                        midFielders451++;
                    }
                    // With only st1 in this layout, just the first ST player in list order is
                    // shown.
                    if (PlayerTypeHelper.hasType(player, "ST")) {
                        if (strikers451 == 1) {
                            setupPlayerView(holder451.st1Badge, holder451.st1Name, holder451.st1Credit, player, team451);
                        }
                        strikers451++;
                    }
                }
                return;
            // Five defenders, three midfielders and two strikers; only the 5-3-2 and 5-4-1 layouts
            // have a defender5 slot.
            case 6: // 5-3-2
                Formation532Holder holder532 = (Formation532Holder) holder;
                Team team532 = this.teams.get(position);
                teamNumber = position + 1;
                holder532.teamNumber.setText(buildTeamTitle(team532, teamNumber));
                holder532.shareImage.setOnClickListener(new TeamImageClickListener(this, holder532));
                int defenders532 = 1;
                int midFielders532 = 1;
                int strikers532 = 1;
                for (Player player : team532.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "GK")) {
                        setupPlayerView(holder532.gk1Badge, holder532.gk1Name, holder532.gk1Credit, player, team532);
                    }
                    if (PlayerTypeHelper.hasType(player, "DEF")) {
                        if (defenders532 == 1) {
                            setupPlayerView(holder532.defender1Badge, holder532.defender1Name, holder532.defender1Credit, player, team532);
                        }
                        if (defenders532 == 2) {
                            setupPlayerView(holder532.defender2Badge, holder532.defender2Name, holder532.defender2Credit, player, team532);
                        }
                        if (defenders532 == 3) {
                            setupPlayerView(holder532.defender3Badge, holder532.defender3Name, holder532.defender3Credit, player, team532);
                        }
                        if (defenders532 == 4) {
                            setupPlayerView(holder532.defender4Badge, holder532.defender4Name, holder532.defender4Credit, player, team532);
                        }
                        // The fifth defender goes to defender5; a sixth would pass through every
                        // test without a slot.
                        if (defenders532 == 5) {
                            setupPlayerView(holder532.defender5Badge, holder532.defender5Name, holder532.defender5Credit, player, team532);
                        }
                        defenders532++;
                    }
                    if (PlayerTypeHelper.hasType(player, "MID")) {
                        if (midFielders532 == 1) {
                            setupPlayerView(holder532.mid1Badge, holder532.mid1Name, holder532.mid1Credit, player, team532);
                        }
                        if (midFielders532 == 2) {
                            setupPlayerView(holder532.mid2Badge, holder532.mid2Name, holder532.mid2Credit, player, team532);
                        }
                        if (midFielders532 == 3) {
                            setupPlayerView(holder532.mid3Badge, holder532.mid3Name, holder532.mid3Credit, player, team532);
                        }
                        midFielders532++;
                    }
                    if (PlayerTypeHelper.hasType(player, "ST")) {
                        if (strikers532 == 1) {
                            setupPlayerView(holder532.st1Badge, holder532.st1Name, holder532.st1Credit, player, team532);
                        }
                        if (strikers532 == 2) {
                            setupPlayerView(holder532.st2Badge, holder532.st2Name, holder532.st2Credit, player, team532);
                        }
                        strikers532++;
                    }
                }
                return;
            // Five defenders, four midfielders and one striker. As in the 3-4-3 branch, the
            // counter names are shifted: goalKeepers541 counts DEF players, defenders541 counts
            // MID players and midFielders541 counts ST players.
            case 7: // 5-4-1
                Formation541Holder holder541 = (Formation541Holder) holder;
                Team team541 = this.teams.get(position);
                teamNumber = position + 1;
                holder541.teamNumber.setText(buildTeamTitle(team541, teamNumber));
                holder541.shareImage.setOnClickListener(new PlayerImageClickListener(this, holder541));
                int goalKeepers541 = 1;
                int defenders541 = 1;
                int midFielders541 = 1;
                for (Player player : team541.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "GK")) {
                        setupPlayerView(holder541.gk1Badge, holder541.gk1Name, holder541.gk1Credit, player, team541);
                    }
                    // goalKeepers541 picks defender1 to defender5 in the order DEF players appear.
                    if (PlayerTypeHelper.hasType(player, "DEF")) {
                        if (goalKeepers541 == 1) {
                            setupPlayerView(holder541.defender1Badge, holder541.defender1Name, holder541.defender1Credit, player, team541);
                        }
                        if (goalKeepers541 == 2) {
                            setupPlayerView(holder541.defender2Badge, holder541.defender2Name, holder541.defender2Credit, player, team541);
                        }
                        if (goalKeepers541 == 3) {
                            setupPlayerView(holder541.defender3Badge, holder541.defender3Name, holder541.defender3Credit, player, team541);
                        }
                        if (goalKeepers541 == 4) {
                            setupPlayerView(holder541.defender4Badge, holder541.defender4Name, holder541.defender4Credit, player, team541);
                        }
                        if (goalKeepers541 == 5) {
                            setupPlayerView(holder541.defender5Badge, holder541.defender5Name, holder541.defender5Credit, player, team541);
                        }
                        goalKeepers541++;
                    }
                    // defenders541 picks mid1 to mid4 for the MID players.
                    if (PlayerTypeHelper.hasType(player, "MID")) {
                        if (defenders541 == 1) {
                            setupPlayerView(holder541.mid1Badge, holder541.mid1Name, holder541.mid1Credit, player, team541);
                        }
                        if (defenders541 == 2) {
                            setupPlayerView(holder541.mid2Badge, holder541.mid2Name, holder541.mid2Credit, player, team541);
                        }
                        if (defenders541 == 3) {
                            setupPlayerView(holder541.mid3Badge, holder541.mid3Name, holder541.mid3Credit, player, team541);
                        }
                        if (defenders541 == 4) {
                            setupPlayerView(holder541.mid4Badge, holder541.mid4Name, holder541.mid4Credit, player, team541);
                        }
                        defenders541++;
                    }
                    // midFielders541 counts ST players; only st1 exists, so later strikers are
                    // skipped.
                    if (PlayerTypeHelper.hasType(player, "ST")) {
                        if (midFielders541 == 1) {
                            setupPlayerView(holder541.st1Badge, holder541.st1Name, holder541.st1Credit, player, team541);
                        }
                        midFielders541++;
                    }
                }
                return;
            // Any other view type binds nothing and leaves the holder as it was.
            default:
        }
    }

    /**
     * Fills one player slot: the artwork into the badge view, a shortened name, the credits value,
     * the colors of the name label and the captain or vice-captain badge. The team is needed both
     * for the squad of its first player and for the captain and vice-captain ids.
     */
    public final void setupPlayerView(ImageBadgeView playerBadgeView, TextView playerName, TextView playerCredits, Player player, Team team) {
        // Loads the first artwork entry, so each player needs at least one artwork in that list or
        // get(0) throws.
        com.bumptech.glide.Glide.with(context).load(player.getArtwork().get(0).getSrc()).into(playerBadgeView);

        // Splits on single spaces, so two spaces in a row or a leading space give an empty part,
        // and charAt(0) on that part throws StringIndexOutOfBoundsException.
        String[] names = player.getName().split(" ");
        // Stays empty when the name splits into none of the handled counts, 6 or more parts for
        // example, so the label then shows nothing.
        String name = "";

        // A one-part name is shown in full, unchanged.
        if (names.length == 1) {
            name = player.getName();
        }

        // Three to five parts keep only the first two initials and the third part, so "Xa Yb Zc
        // Wd" gives "X. Y. Zc" and the fourth part is dropped.
        if (names.length == 3 || names.length == 4 || names.length == 5) {
            name = names[0].charAt(0) + ". " + names[1].charAt(0) + ". " + names[2];
        }

        // Two parts give the first initial and the last part, so "Xa Yb" gives "X. Yb".
        if (names.length == 2) {
            name = names[0].charAt(0) + ". " + names[1];
        }

        String playerShortName = name;
        playerName.setText(playerShortName);
        // Shows the credits through toString(), so the text is whatever that type prints for its
        // value, with no rounding here.
        playerCredits.setText(player.getCredits().toString());

        // Players of the first player's squad are shown inverted
        if (team.getPlayers().get(0).getSquad().getName().equals(player.getSquad().getName())) {
            playerName.setBackgroundColor(Color.parseColor("#000000"));
            playerName.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            playerName.setBackgroundColor(Color.parseColor("#FFFFFF"));
            playerName.setTextColor(Color.parseColor("#000000"));
        }

        // Captain is checked first, so an id equal to both the captain and vice-captain ids gets
        // the captain style. Every branch calls visibleBadge, so badge state left by a recycled row is
        // overwritten.
        if (player.getId().equals(team.getCaptainId())) {
            playerBadgeView.setBadgeBackground(captainStyle);
            playerBadgeView.setShowCounter(false);
            playerBadgeView.visibleBadge(true);
        } else if (player.getId().equals(team.getViceCaptainId())) {
            playerBadgeView.setBadgeBackground(viceCaptainStyle);
            playerBadgeView.setShowCounter(false);
            playerBadgeView.visibleBadge(true);
        } else {
            playerBadgeView.visibleBadge(false);
        }
    }

    /**
     * Returns one row per team in the list, and an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    /**
     * Works out the formation from the player counts alone, whatever order the players are in. The
     * result drives both onCreateViewHolder and the branch chosen in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        Team team = this.teams.get(position);

        int goalKeepers = 0;
        int defenders = 0;
        int midFielders = 0;
        int strikers = 0;

        // The four tests are separate ifs, not else-ifs, so a player whose type matches several
        // tests counts toward each of them.
        for (Player player : team.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "GK")) {
                goalKeepers += 1;
            }
            if (PlayerTypeHelper.hasType(player, "DEF")) {
                defenders += 1;
            }
            if (PlayerTypeHelper.hasType(player, "MID")) {
                midFielders += 1;
            }
            if (PlayerTypeHelper.hasType(player, "ST")) {
                strikers += 1;
            }
        }

        // Each valid case needs exactly one GK and eleven players in all. For example 1 GK, 4 DEF,
        // 4 MID and 2 ST skips the 3-defender cases and the 4-3-3 case and returns 4 (4-4-2).
        if (goalKeepers == 1 && defenders == 3 && strikers == 3 && midFielders == 4) {
            return 1;
        }
        if (goalKeepers == 1 && defenders == 3 && strikers == 2 && midFielders == 5) {
            return 2;
        }

        if (goalKeepers == 1 && defenders == 4 && strikers == 3 && midFielders == 3) {
            return 3;
        }
        if (goalKeepers == 1 && defenders == 4 && strikers == 2 && midFielders == 4) {
            return 4;
        }
        if (goalKeepers == 1 && defenders == 4 && strikers == 1 && midFielders == 5) {
            return 5;
        }
        if (goalKeepers == 1 && defenders == 5 && strikers == 2 && midFielders == 3) {
            return 6;
        }
        if (goalKeepers == 1 && defenders == 5 && strikers == 1 && midFielders == 4) {
            return 7;
        }

        // Returned when the counts match none of the seven formations, such as two goalkeepers or
        // a twelfth player.
        return -1; // Invalid formation
    }

    /**
     * Maps each view type to a layout resource and holder class. The holder class must be the one
     * that onBindViewHolder casts to for the same type number.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context so the row takes the parent's theme, and passes
        // attachToRoot false because RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        // Types 1 to 7 follow the same order as getItemViewType: 3-4-3, 3-5-2, 4-3-3, 4-4-2,
        // 4-5-1, 5-3-2, 5-4-1.
        switch (viewType) {
            case 1:
                View view343 = inflater.inflate(R.layout.football_teams_preview1, parent, false);
                holder = new Formation343Holder(view343);
                break;
            case 2:
                View view352 = inflater.inflate(R.layout.football_teams_preview2, parent, false);
                holder = new Formation352Holder(view352);
                break;
            case 3:
                View view433 = inflater.inflate(R.layout.football_teams_preview3, parent, false);
                holder = new Formation433Holder(view433);
                break;
            case 4:
                View view442 = inflater.inflate(R.layout.football_teams_preview4, parent, false);
                holder = new Formation442Holder(view442);
                break;
            case 5:
                View view451 = inflater.inflate(R.layout.football_teams_preview5, parent, false);
                holder = new Formation451Holder(view451);
                break;
            case 6:
                View view532 = inflater.inflate(R.layout.football_teams_preview6, parent, false);
                holder = new Formation532Holder(view532);
                break;
            case 7:
                View view541 = inflater.inflate(R.layout.football_teams_preview7, parent, false);
                holder = new Formation541Holder(view541);
                break;
        }
        return holder;
    }

    /**
     * Saves the bitmap to the device's shared image store and returns the content Uri as a string
     * parsed back into a Uri. Exceptions reach the caller, and shareTeam catches them.
     */
    public Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The title is "IMG_" plus the current time in milliseconds, so two saves made in
        // different milliseconds get different titles.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), "hello");
        return Uri.parse(path);
    }

    /**
     * Rounds half up to two decimals through BigDecimal. new BigDecimal(double) keeps the exact
     * binary value, so 3.14159 gives 3.14 but 2.675 gives 2.67, since that double is just below
     * 2.675. A null value throws NullPointerException when it is unboxed.
     */
    public final double roundToTwoDecimals(Double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        // setScale with HALF_UP rounds a third decimal of 5 or more away from zero, for example
        // 1.236 to 1.24.
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * Builds the row title from the 1-based number and the two rounded values. Position 2 with
     * values 12.5 and 80.254 gives "Team 3 (12.5 TSB, 80.25 TP) ", with a trailing space. Trailing
     * zeros are not printed because the text comes from a double.
     */
    public final String buildTeamTitle(Team team, int teamNumber) {
        return "Team " + teamNumber + " (" + roundToTwoDecimals(team.getSelectedBy()) + " TSB, " + roundToTwoDecimals(team.getTotalPoints()) + " TP) ";
    }

    /**
     * Shares one row as an image. It hides the share icon and the title, captures teamSlot from
     * its drawing cache, saves that bitmap and starts a share chooser with the subject, text and
     * image Uri. The two views are made visible again on both the success path and the failure
     * path.
     */
    public final void shareTeam(ImageView shareImage, TextView teamNumber, View teamSlot) {
        // INVISIBLE rather than GONE keeps their space in the layout, so the rest of the row is
        // captured in place.
        shareImage.setVisibility(View.INVISIBLE);
        teamNumber.setVisibility(View.INVISIBLE);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String shareBody = "https://play.google.com/store/apps/details?id=com.example.dreamteamgenerator&hl=en \n\n";
        String shareSub = "Dream Team Maker";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        // Builds the cache while the icon and title are hidden, so the captured bitmap leaves them
        // out.
        teamSlot.buildDrawingCache();
        Bitmap b = teamSlot.getDrawingCache();

        Uri uri;

        // Any exception while saving restores both views and returns, so no chooser opens without
        // an image.
        try {
            uri = saveBitmapToUri(this.context, b);
        } catch (Exception ex) {
            shareImage.setVisibility(View.VISIBLE);
            teamNumber.setVisibility(View.VISIBLE);
            return;
        }

        // EXTRA_STREAM carries the saved image's Uri to the app the user picks.
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        this.context.startActivity(Intent.createChooser(shareIntent, "choose one"));

        // Shows the icon and title again right after the chooser starts, so the row looks
        // unchanged on screen.
        shareImage.setVisibility(View.VISIBLE);
        teamNumber.setVisibility(View.VISIBLE);
    }
}

/*
 * Fills a RecyclerView with one row per Team, choosing among twenty row layouts by how many
 * players report each of the WK, BAT, ALL and BOWL roles. getItemViewType counts the roles and
 * returns a type from 1 to 20. onCreateViewHolder inflates the matching teams_preview layout.
 * onBindViewHolder, or one of the bindX helpers it calls, writes the title, runs updateUnlockState
 * and fills the role slots in list order through bindPlayer. Positions 1 to 5 start behind a lock
 * overlay whose buttons depend on a coin balance kept in the "pref" SharedPreferences file, and
 * unlocked positions are remembered in unlockedSlots for the life of the adapter. shareTeamImage
 * captures a row view as a bitmap, stores it in the device image store and opens a share chooser.
 */
package app.melnofen.holder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrelix.dreamteamgenerator.R;
import com.belrelix.dreamteamgenerator.activity.CricketTeamPreviewActivity;
import com.belrelix.dreamteamgenerator.model.Team;
import com.belrelix.dreamteamgenerator.model.players.Player;

import app.handlers.ClickActionHandler;
import app.handlers.PlayerTypeHelper;
import com.amulyakhare.textdrawable.TextDrawable;
import com.google.android.gms.ads.rewarded.RewardedAd;
import util.DensityUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import ru.nikartm.support.ImageBadgeView;

/**
 * View types are plain ints from 1 to 20, returned by getItemViewType. onCreateViewHolder and
 * onBindViewHolder must keep the same numbering, because each bind branch casts the holder to the
 * class that onCreateViewHolder built for that int.
 */
public class TeamPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every Glide load, colour resource lookup, SharedPreferences read or write and chooser launch
     * in this class goes through this context.
     */
    public final Context context;
    public final CricketTeamPreviewActivity activity;
    /**
     * Held by reference, so the adapter position is the list index. The row title and the lock
     * range both depend on that index, so reordering the list changes which teams are titled Team
     * 2 to Team 6 and which are locked.
     */
    public final List<Team> teams;
    /**
     * Unlike the other collaborators it is not final, so the instance can be replaced after
     * construction. No method of this adapter reads it, but the click listeners are handed the
     * adapter itself.
     */
    public RewardedAd rewardedAd;
    /**
     * Built once in the constructor. Every captain slot in every row gets this same drawable
     * instance, so bindPlayer never builds a drawable while scrolling.
     */
    public final TextDrawable captainBadge;
    /**
     * Shared in the same way as the captain badge. bindPlayer shows it only for a player who is
     * not also the captain.
     */
    public final TextDrawable viceCaptainBadge;
    /**
     * Maps an adapter position to true once it has been shown unlocked. A missing key reads as
     * false, so every position in the lockable range starts locked. The map lives only in memory,
     * so a new adapter starts with positions 1 to 5 locked again, whatever coins were spent
     * before.
     */
    public final SparseBooleanArray unlockedSlots = new SparseBooleanArray();

    /**
     * Stores the collaborators and pre-builds the two role badges. Font sizes go through
     * DensityUtils.dpToPx so the badge text scales with screen density. The colours come from the
     * hn_orange and hn_blue resources of the given context.
     */
    public TeamPreviewAdapter(final Context context, RewardedAd rewardedAd, CricketTeamPreviewActivity activity, List<Team> teams) {
        this.context = context;
        this.teams = teams;
        this.rewardedAd = rewardedAd;
        this.activity = activity;
        // The builder is set up by writing its public fields one at a time. Each assignment must
        // come before the build call at the end, or the badge keeps the builder's default for that
        // field.
        final TextDrawable.Builder buildCaptainBadge = TextDrawable.builder();
        buildCaptainBadge
                .textColor = Color.WHITE;
        buildCaptainBadge
                .font = Typeface.DEFAULT;
        // Captain text is 12dp, one dp larger than the two-letter vice-captain badge below.
        buildCaptainBadge
                .fontSize = DensityUtils.dpToPx(context, 12.0F);
        buildCaptainBadge
                .bold = true;
        // upperCase makes the library render the label in capitals. Both labels passed here are
        // already capitals, so the flag only matters if a lower-case label is ever passed.
        buildCaptainBadge
                .upperCase = true;
        // Resources.getColor(int) resolves the colour without a theme. The single letter C becomes
        // the badge text.
        captainBadge = buildCaptainBadge.build("C", context.getResources().getColor(R.color.hn_orange));

        // A second builder is used so that settings changed for one badge cannot leak into the
        // other.
        final TextDrawable.Builder buildVCBadge = TextDrawable.builder();
        buildVCBadge
                .textColor = Color.WHITE;
        buildVCBadge
                .font = Typeface.DEFAULT;
        // 11dp here, against 12dp for the one-letter captain badge.
        buildVCBadge
                .fontSize = DensityUtils.dpToPx(context, 11.0F);
        buildVCBadge
                .bold = true;
        buildVCBadge
                .upperCase = true;
        // The vice-captain badge carries the two letters VC on the hn_blue resource colour.
        viceCaptainBadge = buildVCBadge.build("VC", context.getResources().getColor(R.color.hn_blue));

    }


    /**
     * Writes one player slot: the first artwork image into the badge view, a shortened name, the
     * credits, a colour scheme chosen by squad, and the C or VC badge. Every call sets or clears
     * each of these. This matters because RecyclerView reuses holders, and a slot would otherwise
     * keep the previous team's badge or colours.
     */
    public final void bindPlayer(ImageBadgeView badgeView,  TextView nameview,TextView creditLabel, Player player, Team team) {
        // Only index 0 of the artwork list is used, so an empty list throws
        // IndexOutOfBoundsException before any other part of the slot is written. Glide loads
        // asynchronously, and into(view) replaces any earlier request for the same view, so a
        // recycled view ends up with this player's image.
        Glide.with(context)
                .load(player.getArtwork().get(0).getSrc())
                .into(badgeView);

        // The name is split at each single space, so two spaces in a row give an empty token. If
        // that token is one whose first character is taken below, charAt(0) throws
        // StringIndexOutOfBoundsException.
        String[] split = player.getName().split(" ");
        // Stays empty when the name has six or more space-separated parts, because no branch below
        // matches. The name view then shows an empty string.
        String format = "";
        // A one-word name is shown whole.
        if (split.length == 1)
            format = player.getName();

        // Three to five parts keep the initials of the first two and the whole third part, and
        // anything after it is dropped. For example "Ann Beth Carr Dee" splits into four parts and
        // shows as "A. B. Carr".
        if (split.length == 3 || split.length == 4 || split.length == 5)
            format = String.format("%s. %s. %s", split[0].charAt(0), split[1].charAt(0), split[2]);

        // Two parts give the first initial plus the second word, so "Ann Carr" becomes "A. Carr".
        if (split.length == 2)
            format = String.format("%s. %s", split[0].charAt(0), split[1]);

        nameview.setText(format);
        // The credits are shown through their own toString, so the number format is whatever that
        // type prints.
        creditLabel.setText(player.getCredits().toString());

        // players of the first player's squad get inverted colours
        if (team.getPlayers().get(0).getSquad().getName().equals(player.getSquad().getName())) {
            // The reference squad is the squad of the first player in team.getPlayers(), so
            // reordering the list changes which side is drawn black on white. The comparison uses
            // squad names with equals, so two squads with the same name are drawn the same way.
            nameview.setBackgroundColor(Color.parseColor("#000000"));
            nameview.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // Both colours are set in each branch, so a recycled name view never keeps the other
            // branch's colours.
            nameview.setBackgroundColor(Color.parseColor("#FFFFFF"));
            nameview.setTextColor(Color.parseColor("#000000"));
        }


        // The captain test comes first, so a player whose id matches both the captain and
        // vice-captain ids shows only the C badge. equals is called on the player's id, so a null
        // player id throws, while a null captain id simply fails to match.
        if (player.getId().equals(team.getCaptainId())) {
            badgeView.setBadgeBackground(captainBadge);
            // Turning the counter off makes the badge show the drawable instead of a number.
            badgeView.setShowCounter(false);
            badgeView.visibleBadge(true);
        } else if (player.getId().equals(team.getViceCaptainId())) {
            badgeView.setBadgeBackground(viceCaptainBadge);
            badgeView.setShowCounter(false);
            badgeView.visibleBadge(true);
        } else {
            // Hiding the badge clears any C or VC left on a recycled view by an earlier bind.
            badgeView.visibleBadge(false);
        }

    }

    /**
     * Types 1 to 9 are bound inline here, and types 10 to 20 by the bindX methods below. Every
     * branch follows the same steps: read the team at position, write the title with position + 1
     * as the serial, attach a share-icon click listener built from the adapter and holder, run
     * updateUnlockState, then fill the player slots.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the holder's own view type, so each cast matches the class
        // onCreateViewHolder built for that type. Any other type falls to default and the row is
        // left unbound.
        switch (holder.getItemViewType()) {
            case 1:
                LockedTeamHolder lockedTeamHolder = (LockedTeamHolder) holder;
                Team teamLocked = teams.get(position);

                // The serial is one-based, so position 0 is titled Team 1.
                lockedTeamHolder.teamNumber.setText(buildTeamTitle(teamLocked, position + 1));
                lockedTeamHolder.shareImageView.setOnClickListener(new PlayerImageClickListener(this, lockedTeamHolder));
                // The lock check uses getAdapterPosition rather than the position argument. While
                // a layout update is pending it can return -1 (RecyclerView.NO_POSITION), which
                // lies outside 1 to 5, so the row is then treated as unlocked.
                updateUnlockState(lockedTeamHolder.transparentView, lockedTeamHolder.unlockText, lockedTeamHolder.coinsText, lockedTeamHolder.unlockButton, lockedTeamHolder.orText, lockedTeamHolder.upgradeButton, lockedTeamHolder.orTxtLabel, lockedTeamHolder.subscribeButton, lockedTeamHolder.getAdapterPosition());

                // Each per-role counter starts at 1 and names the next free slot of that role, so
                // slot N receives the Nth player of that role in list order. Type 1 has one
                // keeper, three batsman, three all-rounder and four bowler slots, which matches
                // the composition getItemViewType maps to 1.
                int batsmenCountee = 1;
                int allCountt = 1;
                int bowlerCountee = 1;
                // The role checks are separate ifs, so a player for whom hasType reports two roles
                // fills a slot in each and advances both counters.
                for (Player player : teamLocked.getPlayers()) {
                    // With a single keeper slot there is no counter. Every keeper in the list is
                    // bound to wk1, so if there are several, the last one in the list is shown.
                    if (PlayerTypeHelper.hasType(player, "WK")) {
                        bindPlayer( lockedTeamHolder.wk1Badge, lockedTeamHolder.wk1Name,lockedTeamHolder.wk1Credit, player, teamLocked);
                    }
                    if (PlayerTypeHelper.hasType(player, "BAT")) {
                        if (batsmenCountee == 1)
                            bindPlayer(lockedTeamHolder.batsman1Badge, lockedTeamHolder.batsman1Name,lockedTeamHolder.batsman1Credit, player, teamLocked);
                        if (batsmenCountee == 2)
                            bindPlayer(lockedTeamHolder.batsman2Badge, lockedTeamHolder.batsman2Name,lockedTeamHolder.batsman2Credit, player, teamLocked);
                        if (batsmenCountee == 3)
                            bindPlayer(lockedTeamHolder.batsman3Badge,lockedTeamHolder.batsman3Name,lockedTeamHolder.batsman3Credit, player, teamLocked);
                        // The counter still advances past the last slot, so batsmen beyond the
                        // third are skipped rather than overwriting slot 3.
                        batsmenCountee++;
                    }
                    if (PlayerTypeHelper.hasType(player, "ALL")) {
                        if (allCountt == 1)
                            bindPlayer(lockedTeamHolder.all1Badge, lockedTeamHolder.all1Name, lockedTeamHolder.all1Credit,player, teamLocked);
                        if (allCountt == 2)
                            bindPlayer(lockedTeamHolder.all2Badge, lockedTeamHolder.all2Name,lockedTeamHolder.all2Credit, player, teamLocked);
                        if (allCountt == 3)
                            bindPlayer(lockedTeamHolder.all3Badge, lockedTeamHolder.all3Name,lockedTeamHolder.all3Credit,player, teamLocked);
                        allCountt++;
                    }
                    // Four bowler slots here. A fifth bowler would only advance the counter.
                    if (PlayerTypeHelper.hasType(player, "BOWL")) {
                        if (bowlerCountee == 1)
                            bindPlayer(lockedTeamHolder.bowler1Badge,lockedTeamHolder.bowler1Name,lockedTeamHolder.bowler1Credit, player, teamLocked);
                        if (bowlerCountee == 2)
                            bindPlayer(lockedTeamHolder.bowler2Badge, lockedTeamHolder.bowler2Name,lockedTeamHolder.bowler2Credit,player, teamLocked);
                        if (bowlerCountee == 3)
                            bindPlayer(lockedTeamHolder.bowler3Badge, lockedTeamHolder.bowler3Name,lockedTeamHolder.bowler3Credit,player, teamLocked);
                        if (bowlerCountee == 4)
                            bindPlayer(lockedTeamHolder.bowler4Badge, lockedTeamHolder.bowler4Name,lockedTeamHolder.bowler4Credit,player, teamLocked);
                        bowlerCountee++;
                    }
                }
                // Without this break, control would fall into case 2 and cast this holder to
                // FiveBowlerTeamHolder, throwing ClassCastException.
                break;

            // Type 2 is chosen for one keeper, three batsmen, two all-rounders and five bowlers,
            // which matches the slots filled below.
            case 2:
                FiveBowlerTeamHolder fiveBowlerTeamHolder = (FiveBowlerTeamHolder) holder;
                Team team2 = teams.get(position);
                fiveBowlerTeamHolder.teamNumber.setText(buildTeamTitle(team2, position + 1));
                // This layout's share icon gets a MatchClickListener. The listener class differs
                // from layout to layout and is fixed in each branch.
                fiveBowlerTeamHolder.shareImageView.setOnClickListener(new MatchClickListener(this, fiveBowlerTeamHolder));
                updateUnlockState(fiveBowlerTeamHolder.transparentView, fiveBowlerTeamHolder.unlockText, fiveBowlerTeamHolder.coinsText, fiveBowlerTeamHolder.unlockButton, fiveBowlerTeamHolder.orText, fiveBowlerTeamHolder.upgradeButton, fiveBowlerTeamHolder.orTxtLabel, fiveBowlerTeamHolder.subscribeButton, fiveBowlerTeamHolder.getAdapterPosition());

                // The counters are locals reset on every bind, so slot assignment depends only on
                // this team's list order, never on what the recycled holder showed before.
                int batsmenCount1 = 1;
                int allCount = 1;
                int bowlerCount = 1;
                for (Player player : team2.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "WK")) {
                        bindPlayer(fiveBowlerTeamHolder.wk1Badge,fiveBowlerTeamHolder.wk1Name,fiveBowlerTeamHolder.wk1Credit, player, team2);
                    }
                    if (PlayerTypeHelper.hasType(player, "BAT")) {
                        if (batsmenCount1 == 1)
                            bindPlayer(fiveBowlerTeamHolder.batsman1Badge, fiveBowlerTeamHolder.batsman1Name,fiveBowlerTeamHolder.batsman1Credit,player, team2);
                        if (batsmenCount1 == 2)
                            bindPlayer(fiveBowlerTeamHolder.batsman2Badge, fiveBowlerTeamHolder.batsman2Name,fiveBowlerTeamHolder.batsman2Credit, player, team2);
                        if (batsmenCount1 == 3)
                            bindPlayer(fiveBowlerTeamHolder.batsman3Badge, fiveBowlerTeamHolder.batsman3Name,fiveBowlerTeamHolder.batsman3Credit,player, team2);
                        batsmenCount1++;
                    }
                    // There are only two all-rounder slots here. A third all-rounder would advance
                    // allCount to 4 with no view written.
                    if (PlayerTypeHelper.hasType(player, "ALL")) {
                        if (allCount == 1)
                            bindPlayer(fiveBowlerTeamHolder.all1Badge, fiveBowlerTeamHolder.all1Name,fiveBowlerTeamHolder.all1Credit,player, team2);
                        if (allCount == 2)
                            bindPlayer(fiveBowlerTeamHolder.all2Badge, fiveBowlerTeamHolder.all2Name,fiveBowlerTeamHolder.all2Credit,player, team2);
                        allCount++;
                    }
                    if (PlayerTypeHelper.hasType(player, "BOWL")) {
                        if (bowlerCount == 1)
                            bindPlayer(fiveBowlerTeamHolder.bowler1Badge,fiveBowlerTeamHolder.bowler1Name,fiveBowlerTeamHolder.bowler1Credit,player, team2);
                        if (bowlerCount == 2)
                            bindPlayer(fiveBowlerTeamHolder.bowler2Badge, fiveBowlerTeamHolder.bowler2Name,fiveBowlerTeamHolder.bowler2Credit,player, team2);
                        if (bowlerCount == 3)
                            bindPlayer(fiveBowlerTeamHolder.bowler3Badge, fiveBowlerTeamHolder.bowler3Name,fiveBowlerTeamHolder.bowler3Credit, player, team2);
                        if (bowlerCount == 4)
                            bindPlayer(fiveBowlerTeamHolder.bowler4Badge, fiveBowlerTeamHolder.bowler4Name,fiveBowlerTeamHolder.bowler4Credit,player, team2);
                        // Among the inline cases, the fifth bowler slot exists only in types 2, 5
                        // and 9, whose compositions have five bowlers.
                        if (bowlerCount == 5)
                            bindPlayer(fiveBowlerTeamHolder.bowler5Badge, fiveBowlerTeamHolder.bowler5Name,fiveBowlerTeamHolder.bowler5Credit,player, team2);

                        bowlerCount++;
                    }
                }
                break;

            // Type 3 is chosen for one keeper, four batsmen, three all-rounders and three bowlers.
            case 3:
                TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
                Team team = teams.get(position);
                teamViewHolder.teamNumber.setText(buildTeamTitle(team, position + 1));
                teamViewHolder.shareImageView.setOnClickListener(new PlayerImageClickListener(this, teamViewHolder));
                updateUnlockState(teamViewHolder.transparentView, teamViewHolder.unlockText, teamViewHolder.coinsText, teamViewHolder.unlockButton, teamViewHolder.orText, teamViewHolder.upgradeButton, teamViewHolder.orTxt, teamViewHolder.subscribeButton, teamViewHolder.getAdapterPosition());

                // Each case uses fresh counter names because all cases of a switch share one block
                // scope in Java. Declaring a name already used by an earlier case would not
                // compile.
                int batsmenCount2 = 1;
                int allCount2 = 1;
                int bowlerCount2 = 1;
                for (Player player : team.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "WK")) {
                        bindPlayer(teamViewHolder.wk1,  teamViewHolder.wk1Name,teamViewHolder.wk1Credit, player, team);
                    }
                    if (PlayerTypeHelper.hasType(player, "BAT")) {
                        if (batsmenCount2 == 1)
                            bindPlayer(teamViewHolder.batsman1, teamViewHolder.batsman1Name,teamViewHolder.batsman1Credit, player, team);
                        if (batsmenCount2 == 2)
                            bindPlayer(teamViewHolder.batsman2, teamViewHolder.batsman2Name,teamViewHolder.batsman2Credit,player, team);
                        if (batsmenCount2 == 3)
                            bindPlayer(teamViewHolder.batsman3, teamViewHolder.batsman3Name,teamViewHolder.batsman3Credit, player, team);
                        // The fourth batsman slot is filled here because this layout is chosen
                        // only when four batsmen are counted.
                        if (batsmenCount2 == 4)
                            bindPlayer(teamViewHolder.batsman4, teamViewHolder.batsman4Name,teamViewHolder.batsman4Credit,player, team);
                        batsmenCount2++;
                    }
                    if (PlayerTypeHelper.hasType(player, "ALL")) {
                        if (allCount2 == 1)
                            bindPlayer(teamViewHolder.all1, teamViewHolder.all1Name,teamViewHolder.all1Credit,player, team);
                        if (allCount2 == 2)
                            bindPlayer(teamViewHolder.all2, teamViewHolder.all2Name,teamViewHolder.all2Credit,player, team);
                        if (allCount2 == 3)
                            bindPlayer(teamViewHolder.all3, teamViewHolder.all3Name,teamViewHolder.all3Credit,player, team);
                        allCount2++;
                    }
                    if (PlayerTypeHelper.hasType(player, "BOWL")) {
                        if (bowlerCount2 == 1)
                            bindPlayer(teamViewHolder.bowler1, teamViewHolder.bowler1Name,teamViewHolder.bowler1Credit,player, team);
                        if (bowlerCount2 == 2)
                            bindPlayer(teamViewHolder.bowler2, teamViewHolder.bowler2Name,teamViewHolder.bowler2Credit,player, team);
                        if (bowlerCount2 == 3)
                            bindPlayer(teamViewHolder.bowler3, teamViewHolder.bowler3Name,teamViewHolder.bowler3Credit, player, team);

                        // This layout has three bowler slots, so a fourth bowler would be skipped.
                        bowlerCount2++;
                    }
                }
                break;

            // Type 4 is chosen for one keeper, four batsmen, two all-rounders and four bowlers.
            case 4:
                ExtendedTeamViewHolder extendedTeamViewHolder = (ExtendedTeamViewHolder) holder;
                Team extendedTeam = teams.get(position);
                extendedTeamViewHolder.teamNumber.setText(buildTeamTitle(extendedTeam, position + 1));
                extendedTeamViewHolder.shareImageView.setOnClickListener(new MatchClickListener(this, extendedTeamViewHolder));
                updateUnlockState(extendedTeamViewHolder.transparentView, extendedTeamViewHolder.unlockText, extendedTeamViewHolder.coinsText, extendedTeamViewHolder.unlockButton, extendedTeamViewHolder.orText, extendedTeamViewHolder.upgradeButton, extendedTeamViewHolder.orTxt, extendedTeamViewHolder.subscribeButton, extendedTeamViewHolder.getAdapterPosition());

                int batsmenCount3 = 1;
                int allrounderCount = 1;
                int bowlerCount3 = 1;
                for (Player player : extendedTeam.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "WK")) {
                        bindPlayer(extendedTeamViewHolder.wk1,extendedTeamViewHolder.wk1Name,extendedTeamViewHolder.wk1Credit,player, extendedTeam);
                    }
                    if (PlayerTypeHelper.hasType(player, "BAT")) {
                        if (batsmenCount3 == 1)
                            bindPlayer(extendedTeamViewHolder.batsman1, extendedTeamViewHolder.batsman1Name,extendedTeamViewHolder.batsman1Credit, player, extendedTeam);
                        if (batsmenCount3 == 2)
                            bindPlayer(extendedTeamViewHolder.batsman2, extendedTeamViewHolder.batsman2Name,extendedTeamViewHolder.batsman2Credit, player, extendedTeam);
                        if (batsmenCount3 == 3)
                            bindPlayer(extendedTeamViewHolder.batsman3, extendedTeamViewHolder.batsman3Name,extendedTeamViewHolder.batsman3Credit,player, extendedTeam);
                        if (batsmenCount3 == 4)
                            bindPlayer(extendedTeamViewHolder.batsman4, extendedTeamViewHolder.batsman4Name,extendedTeamViewHolder.batsman4Credit,player, extendedTeam);
                        batsmenCount3++;
                    }
                    // Two all-rounder slots. A third all-rounder only advances the counter.
                    if (PlayerTypeHelper.hasType(player, "ALL")) {
                        if (allrounderCount == 1)
                            bindPlayer(extendedTeamViewHolder.all1, extendedTeamViewHolder.all1Name,extendedTeamViewHolder.all1Credit,player, extendedTeam);
                        if (allrounderCount == 2)
                            bindPlayer(extendedTeamViewHolder.all2, extendedTeamViewHolder.all2Name,extendedTeamViewHolder.all2Credit,player, extendedTeam);
                        allrounderCount++;
                    }
                    if (PlayerTypeHelper.hasType(player, "BOWL")) {
                        if (bowlerCount3 == 1)
                            bindPlayer(extendedTeamViewHolder.bowler1, extendedTeamViewHolder.bowler1Name,extendedTeamViewHolder.bowler1Credit,player, extendedTeam);
                        if (bowlerCount3 == 2)
                            bindPlayer(extendedTeamViewHolder.bowler2, extendedTeamViewHolder.bowler2Name,extendedTeamViewHolder.bowler2Credit,player, extendedTeam);
                        if (bowlerCount3 == 3)
                            bindPlayer(extendedTeamViewHolder.bowler3, extendedTeamViewHolder.bowler3Name,extendedTeamViewHolder.bowler3Credit,player, extendedTeam);
                        if (bowlerCount3 == 4)
                            bindPlayer(extendedTeamViewHolder.bowler4, extendedTeamViewHolder.bowler4Name,extendedTeamViewHolder.bowler4Credit, player, extendedTeam);

                        bowlerCount3++;
                    }
                }
                break;

            // Type 5 is chosen for one keeper, four batsmen, one all-rounder and five bowlers.
            // This holder's field names end in View, but the steps are the same as in the other
            // cases.
            case 5:
                TeamSlotsViewHolder teamSlotsViewHolder = (TeamSlotsViewHolder) holder;
                Team teamSlots = teams.get(position);
                teamSlotsViewHolder.teamNumberView.setText(buildTeamTitle(teamSlots, position + 1));
                teamSlotsViewHolder.shareImageView.setOnClickListener(new TeamImageClickListener(this, teamSlotsViewHolder));
                updateUnlockState(teamSlotsViewHolder.transparentView, teamSlotsViewHolder.unlockTextView, teamSlotsViewHolder.coinsTextView, teamSlotsViewHolder.unlockButton, teamSlotsViewHolder.orTextView, teamSlotsViewHolder.upgradeButton, teamSlotsViewHolder.orTxtView, teamSlotsViewHolder.subscribeButton, teamSlotsViewHolder.getAdapterPosition());

                int batsmenCount4 = 1;
                int allCount4 = 1;
                int bowlerCount4 = 1;
                for (Player player : teamSlots.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "WK")) {
                        bindPlayer(teamSlotsViewHolder.wk1Badge,teamSlotsViewHolder.wk1NameView,teamSlotsViewHolder.wk1CreditView,player, teamSlots);
                    }
                    if (PlayerTypeHelper.hasType(player, "BAT")) {
                        if (batsmenCount4 == 1)
                            bindPlayer(teamSlotsViewHolder.batsman1Badge,teamSlotsViewHolder.batsman1NameView,teamSlotsViewHolder.batsman1CreditView,player, teamSlots);
                        if (batsmenCount4 == 2)
                            bindPlayer(teamSlotsViewHolder.batsman2Badge, teamSlotsViewHolder.batsman2NameView,teamSlotsViewHolder.batsman2CreditView,player, teamSlots);
                        if (batsmenCount4 == 3)
                            bindPlayer(teamSlotsViewHolder.batsman3Badge, teamSlotsViewHolder.batsman3NameView,teamSlotsViewHolder.batsman3CreditView,player, teamSlots);
                        if (batsmenCount4 == 4)
                            bindPlayer(teamSlotsViewHolder.batsman4Badge, teamSlotsViewHolder.batsman4NameView,teamSlotsViewHolder.batsman4CreditView,player, teamSlots);
                        batsmenCount4++;
                    }
                    // A single all-rounder slot. The counter still advances, so any second
                    // all-rounder is dropped.
                    if (PlayerTypeHelper.hasType(player, "ALL")) {
                        if (allCount4 == 1)
                            bindPlayer(teamSlotsViewHolder.all1Badge, teamSlotsViewHolder.all1NameView,teamSlotsViewHolder.all1CreditView,player, teamSlots);
                        allCount4++;
                    }
                    if (PlayerTypeHelper.hasType(player, "BOWL")) {
                        if (bowlerCount4 == 1)
                            bindPlayer(teamSlotsViewHolder.bowler1Badge, teamSlotsViewHolder.bowler1NameView,teamSlotsViewHolder.bowler1CreditView,player, teamSlots);
                        if (bowlerCount4 == 2)
                            bindPlayer(teamSlotsViewHolder.bowler2Badge, teamSlotsViewHolder.bowler2NameView,teamSlotsViewHolder.bowler2CreditView,player, teamSlots);
                        if (bowlerCount4 == 3)
                            bindPlayer(teamSlotsViewHolder.bowler3Badge, teamSlotsViewHolder.bowler3NameView,teamSlotsViewHolder.bowler3CreditView,player, teamSlots);
                        if (bowlerCount4 == 4)
                            bindPlayer(teamSlotsViewHolder.bowler4Badge, teamSlotsViewHolder.bowler4NameView,teamSlotsViewHolder.bowler4CreditView,player, teamSlots);
                        if (bowlerCount4 == 5)
                            bindPlayer(teamSlotsViewHolder.bowler5Badge, teamSlotsViewHolder.bowler5NameView,teamSlotsViewHolder.bowler5CreditView,player, teamSlots);

                        bowlerCount4++;
                    }
                }
                break;

            // Type 6 is chosen for one keeper, five batsmen, two all-rounders and three bowlers.
            case 6:
                SquadViewHolder squadViewHolder = (SquadViewHolder) holder;
                Team teamSquad = teams.get(position);
                squadViewHolder.teamNumberView.setText(buildTeamTitle(teamSquad, position + 1));
                squadViewHolder.shareImageView.setOnClickListener(new TeamImageClickListener(this, squadViewHolder));

                // The overlay, labels and buttons passed here are shown or hidden together by
                // updateUnlockState according to this row's adapter position.
                updateUnlockState(squadViewHolder.transparentView, squadViewHolder.unlockTextView, squadViewHolder.coinsTextView, squadViewHolder.unlockButton, squadViewHolder.orTextView, squadViewHolder.upgradeButton, squadViewHolder.orTxtView, squadViewHolder.subscribeButton, squadViewHolder.getAdapterPosition());

                int batsmenCount5 = 1;
                int allCount5 = 1;
                int bowlerCount5 = 1;
                for (Player player : teamSquad.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "WK")) {
                        bindPlayer(squadViewHolder.wk1Badge,squadViewHolder.wk1NameView,squadViewHolder.wk1CreditView,player, teamSquad);
                    }
                    if (PlayerTypeHelper.hasType(player, "BAT")) {
                        if (batsmenCount5 == 1)
                            bindPlayer(squadViewHolder.batsman1Badge, squadViewHolder.batsman1NameView,squadViewHolder.batsman1CreditView, player, teamSquad);
                        if (batsmenCount5 == 2)
                            bindPlayer(squadViewHolder.batsman2Badge,squadViewHolder.batsman2NameView,squadViewHolder.batsman2CreditView, player, teamSquad);
                        if (batsmenCount5 == 3)
                            bindPlayer(squadViewHolder.batsman3Badge, squadViewHolder.batsman3NameView,squadViewHolder.batsman3CreditView, player, teamSquad);
                        if (batsmenCount5 == 4)
                            bindPlayer(squadViewHolder.batsman4Badge, squadViewHolder.batsman4NameView, squadViewHolder.batsman4CreditView,player, teamSquad);
                        // A fifth batsman slot is filled only in types 6, 7, 14 and 20, the
                        // compositions with five or more batsmen.
                        if (batsmenCount5 == 5)
                            bindPlayer(squadViewHolder.batsman5Badge,squadViewHolder.batsman5NameView,squadViewHolder.batsman5CreditView, player, teamSquad);
                        batsmenCount5++;
                    }
                    if (PlayerTypeHelper.hasType(player, "ALL")) {
                        if (allCount5 == 1)
                            bindPlayer(squadViewHolder.all1Badge, squadViewHolder.all1NameView, squadViewHolder.all1CreditView, player, teamSquad);
                        if (allCount5 == 2)
                            bindPlayer(squadViewHolder.all2Badge, squadViewHolder.all2NameView, squadViewHolder.all2CreditView, player, teamSquad);
                        allCount5++;
                    }
                    if (PlayerTypeHelper.hasType(player, "BOWL")) {
                        if (bowlerCount5 == 1)
                            bindPlayer(squadViewHolder.bowler1Badge,squadViewHolder.bowler1NameView,squadViewHolder.bowler1CreditView,player, teamSquad);
                        if (bowlerCount5 == 2)
                            bindPlayer(squadViewHolder.bowler2Badge,squadViewHolder.bowler2NameView,squadViewHolder.bowler2CreditView,player, teamSquad);
                        if (bowlerCount5 == 3)
                            bindPlayer(squadViewHolder.bowler3Badge, squadViewHolder.bowler3NameView, squadViewHolder.bowler3CreditView,player, teamSquad);
                        bowlerCount5++;
                    }
                }

                break;

            // Type 7 is chosen for one keeper, five batsmen, one all-rounder and four bowlers.
            case 7:
                FiveBatsmenViewHolder fiveBatsmenViewHolder = (FiveBatsmenViewHolder) holder;
                Team teamFiveBat = teams.get(position);
                fiveBatsmenViewHolder.teamNumber.setText(buildTeamTitle(teamFiveBat, position + 1));
                // shareImage and transparentImage are this holder's names for the share icon and
                // the lock overlay. They go into the same calls as in the other cases.
                fiveBatsmenViewHolder.shareImage.setOnClickListener(new PlayerImageClickListener(this, fiveBatsmenViewHolder));
                updateUnlockState(fiveBatsmenViewHolder.transparentImage, fiveBatsmenViewHolder.unlockText, fiveBatsmenViewHolder.coinsText, fiveBatsmenViewHolder.unlockButton, fiveBatsmenViewHolder.orText, fiveBatsmenViewHolder.upgradeButton, fiveBatsmenViewHolder.orTxt, fiveBatsmenViewHolder.subscribeButton, fiveBatsmenViewHolder.getAdapterPosition());

                int batsmenCount6 = 1;
                int allCount6 = 1;
                int bowlerCount6 = 1;
                for (Player player : teamFiveBat.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "WK")) {
                        bindPlayer( fiveBatsmenViewHolder.wk1Badge, fiveBatsmenViewHolder.wk1Name,fiveBatsmenViewHolder.wk1Credit,player, teamFiveBat);
                    }
                    if (PlayerTypeHelper.hasType(player, "BAT")) {
                        if (batsmenCount6 == 1)
                            bindPlayer( fiveBatsmenViewHolder.batsman1Badge, fiveBatsmenViewHolder.batsman1Name,fiveBatsmenViewHolder.batsman1Credit, player, teamFiveBat);
                        if (batsmenCount6 == 2)
                            bindPlayer( fiveBatsmenViewHolder.batsman2Badge,fiveBatsmenViewHolder.batsman2Name,fiveBatsmenViewHolder.batsman2Credit, player, teamFiveBat);
                        if (batsmenCount6 == 3)
                            bindPlayer( fiveBatsmenViewHolder.batsman3Badge, fiveBatsmenViewHolder.batsman3Name,fiveBatsmenViewHolder.batsman3Credit, player, teamFiveBat);
                        if (batsmenCount6 == 4)
                            bindPlayer(fiveBatsmenViewHolder.batsman4Badge,fiveBatsmenViewHolder.batsman4Name,fiveBatsmenViewHolder.batsman4Credit,player, teamFiveBat);
                        if (batsmenCount6 == 5)
                            bindPlayer( fiveBatsmenViewHolder.batsman5Badge,fiveBatsmenViewHolder.batsman5Name, fiveBatsmenViewHolder.batsman5Credit, player, teamFiveBat);
                        batsmenCount6++;
                    }
                    if (PlayerTypeHelper.hasType(player, "ALL")) {
                        if (allCount6 == 1)
                            bindPlayer( fiveBatsmenViewHolder.all1Badge, fiveBatsmenViewHolder.all1Name,fiveBatsmenViewHolder.all1Credit, player, teamFiveBat);
                        allCount6++;
                    }
                    if (PlayerTypeHelper.hasType(player, "BOWL")) {
                        if (bowlerCount6 == 1)
                            bindPlayer( fiveBatsmenViewHolder.bowler1Badge,fiveBatsmenViewHolder.bowler1Name, fiveBatsmenViewHolder.bowler1Credit, player, teamFiveBat);
                        if (bowlerCount6 == 2)
                            bindPlayer(fiveBatsmenViewHolder.bowler2Badge, fiveBatsmenViewHolder.bowler2Name, fiveBatsmenViewHolder.bowler2Credit, player, teamFiveBat);
                        if (bowlerCount6 == 3)
                            bindPlayer(fiveBatsmenViewHolder.bowler3Badge, fiveBatsmenViewHolder.bowler3Name, fiveBatsmenViewHolder.bowler3Credit, player, teamFiveBat);
                        if (bowlerCount6 == 4)
                            bindPlayer(fiveBatsmenViewHolder.bowler4Badge, fiveBatsmenViewHolder.bowler4Name, fiveBatsmenViewHolder.bowler4Credit,player, teamFiveBat);
                        bowlerCount6++;
                    }
                }
                break;

            // Type 8 is chosen for one keeper, three batsmen, four all-rounders and three bowlers.
            // It is the only layout with four all-rounder slots.
            case 8:
                FourAllrounderViewHolder fourAllrounderViewHolder = (FourAllrounderViewHolder) holder;
                Team teamFourAll = teams.get(position);
                fourAllrounderViewHolder.teamNumber.setText(buildTeamTitle(teamFourAll, position + 1));
                fourAllrounderViewHolder.shareImage.setOnClickListener(new ImageClickListener(this, fourAllrounderViewHolder));
                updateUnlockState(fourAllrounderViewHolder.transparentImage, fourAllrounderViewHolder.unlockText, fourAllrounderViewHolder.coinsText, fourAllrounderViewHolder.unlockButton, fourAllrounderViewHolder.orText, fourAllrounderViewHolder.upgradeButton, fourAllrounderViewHolder.orTxt, fourAllrounderViewHolder.subscribeButton, fourAllrounderViewHolder.getAdapterPosition());

                int batsmenCount7 = 1;
                int allCount7 = 1;
                int bowlerCount7 = 1;
                for (Player player : teamFourAll.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "WK")) {
                        bindPlayer(fourAllrounderViewHolder.wk1Badge,fourAllrounderViewHolder.wk1Name,fourAllrounderViewHolder.wk1Credit, player, teamFourAll);
                    }
                    if (PlayerTypeHelper.hasType(player, "BAT")) {
                        if (batsmenCount7 == 1)
                            bindPlayer(fourAllrounderViewHolder.batsman1Badge,fourAllrounderViewHolder.batsman1Name,fourAllrounderViewHolder.batsman1Credit,player, teamFourAll);
                        if (batsmenCount7 == 2)
                            bindPlayer(fourAllrounderViewHolder.batsman2Badge, fourAllrounderViewHolder.batsman2Name,fourAllrounderViewHolder.batsman2Credit, player, teamFourAll);
                        if (batsmenCount7 == 3)
                            bindPlayer(fourAllrounderViewHolder.batsman3Badge,fourAllrounderViewHolder.batsman3Name,fourAllrounderViewHolder.batsman3Credit, player, teamFourAll);
                        batsmenCount7++;
                    }
                    if (PlayerTypeHelper.hasType(player, "ALL")) {
                        if (allCount7 == 1)
                            bindPlayer(fourAllrounderViewHolder.all1Badge,fourAllrounderViewHolder.all1Name,fourAllrounderViewHolder.all1Credit, player, teamFourAll);
                        if (allCount7 == 2)
                            bindPlayer(fourAllrounderViewHolder.all2Badge,fourAllrounderViewHolder.all2Name,fourAllrounderViewHolder.all2Credit,player, teamFourAll);
                        if (allCount7 == 3)
                            bindPlayer(fourAllrounderViewHolder.all3Badge, fourAllrounderViewHolder.all3Name,fourAllrounderViewHolder.all3Credit,player, teamFourAll);
                        if (allCount7 == 4)
                            bindPlayer(fourAllrounderViewHolder.all4Badge,fourAllrounderViewHolder.all4Name, fourAllrounderViewHolder.all4Credit,player, teamFourAll);

                        allCount7++;
                    }
                    if (PlayerTypeHelper.hasType(player, "BOWL")) {
                        if (bowlerCount7 == 1)
                            bindPlayer(fourAllrounderViewHolder.bowler1Badge,fourAllrounderViewHolder.bowler1Name,fourAllrounderViewHolder.bowler1Credit,player, teamFourAll);
                        if (bowlerCount7 == 2)
                            bindPlayer(fourAllrounderViewHolder.bowler2Badge,fourAllrounderViewHolder.bowler2Name, fourAllrounderViewHolder.bowler2Credit, player, teamFourAll);
                        if (bowlerCount7 == 3)
                            bindPlayer(fourAllrounderViewHolder.bowler3Badge,fourAllrounderViewHolder.bowler3Name,fourAllrounderViewHolder.bowler3Credit, player, teamFourAll);

                        bowlerCount7++;
                    }
                }
                break;

            // Type 9 is the only inline layout with two keeper slots: two keepers, three batsmen,
            // one all-rounder and five bowlers.
            case 9:
                TwoKeepersViewHolder twoKeepersViewHolder = (TwoKeepersViewHolder) holder;
                Team teamTwoKeepers = teams.get(position);
                twoKeepersViewHolder.teamNumber.setText(buildTeamTitle(teamTwoKeepers, position + 1));
                twoKeepersViewHolder.shareImage.setOnClickListener(new ImageClickListener(this, twoKeepersViewHolder));
                updateUnlockState(twoKeepersViewHolder.transparentImage, twoKeepersViewHolder.unlockText, twoKeepersViewHolder.coinsText, twoKeepersViewHolder.unlockButton, twoKeepersViewHolder.orText, twoKeepersViewHolder.upgradeButton, twoKeepersViewHolder.orTxt, twoKeepersViewHolder.subscribeButton, twoKeepersViewHolder.getAdapterPosition());

                // Here the keeper role gets its own counter so the two keeper slots can be told
                // apart. Layouts with one keeper slot do without it.
                int batsmenCount8 = 1, allCount8 = 1, bowlerCount8 = 1, wkCount8 = 1;
                for (Player player : teamTwoKeepers.getPlayers()) {
                    if (PlayerTypeHelper.hasType(player, "WK")) {
                        if (wkCount8 == 1)
                            bindPlayer(twoKeepersViewHolder.wk1Badge,twoKeepersViewHolder.wk1Name,twoKeepersViewHolder.wk1Credit, player, teamTwoKeepers);
                        if (wkCount8 == 2)
                            bindPlayer(twoKeepersViewHolder.wk2Badge, twoKeepersViewHolder.wk2Name,twoKeepersViewHolder.wk2Credit, player, teamTwoKeepers);
                        // A third keeper would only advance wkCount8 to 4, since there is no wk3
                        // slot in this layout.
                        wkCount8++;
                    }
                    if (PlayerTypeHelper.hasType(player, "BAT")) {
                        if (batsmenCount8 == 1)
                            bindPlayer(twoKeepersViewHolder.batsman1Badge,twoKeepersViewHolder.batsman1Name,twoKeepersViewHolder.batsman1Credit ,player, teamTwoKeepers);
                        if (batsmenCount8 == 2)
                            bindPlayer(twoKeepersViewHolder.batsman2Badge, twoKeepersViewHolder.batsman2Name,twoKeepersViewHolder.batsman2Credit, player, teamTwoKeepers);
                        if (batsmenCount8 == 3)
                            bindPlayer(twoKeepersViewHolder.batsman3Badge,twoKeepersViewHolder.batsman3Name,twoKeepersViewHolder.batsman3Credit ,player, teamTwoKeepers);

                        batsmenCount8++;
                    }
                    if (PlayerTypeHelper.hasType(player, "ALL")) {
                        if (allCount8 == 1)
                            bindPlayer(twoKeepersViewHolder.all1Badge,twoKeepersViewHolder.all1Name,twoKeepersViewHolder.all1Credit, player, teamTwoKeepers);

                        allCount8++;
                    }
                    if (PlayerTypeHelper.hasType(player, "BOWL")) {
                        if (bowlerCount8 == 1)
                            bindPlayer(twoKeepersViewHolder.bowler1Badge, twoKeepersViewHolder.bowler1Name,twoKeepersViewHolder.bowler1Credit,player, teamTwoKeepers);
                        if (bowlerCount8 == 2)
                            bindPlayer(twoKeepersViewHolder.bowler2Badge, twoKeepersViewHolder.bowler2Name,twoKeepersViewHolder.bowler2Credit,player, teamTwoKeepers);
                        if (bowlerCount8 == 3)
                            bindPlayer(twoKeepersViewHolder.bowler3Badge, twoKeepersViewHolder.bowler3Name,twoKeepersViewHolder.bowler3Credit, player, teamTwoKeepers);
                        if (bowlerCount8 == 4)
                            bindPlayer(twoKeepersViewHolder.bowler4Badge, twoKeepersViewHolder.bowler4Name,twoKeepersViewHolder.bowler4Credit, player, teamTwoKeepers);
                        if (bowlerCount8 == 5)
                            bindPlayer(twoKeepersViewHolder.bowler5Badge, twoKeepersViewHolder.bowler5Name,twoKeepersViewHolder.bowler5Credit,player, teamTwoKeepers);

                        bowlerCount8++;
                    }
                }
                break;

            // Types 10 to 20 go to bindX methods that follow the same pattern. Each receives the
            // list position and reads the team itself.
            case 10:
                bindTeamCard((TeamCardViewHolder) holder, position);
                break;
            case 11:
                bindTeamViewSmall((TeamViewHolderSmall) holder, position);
                break;
            case 12:
                bindTeamViewLarge((TeamViewHolderLarge) holder, position);
                break;
            case 13:
                bindTeamViewAlt((TeamViewHolderAlt) holder, position);
                break;
            case 14:
                bindCompactLineup((CompactLineupHolder) holder, position);
                break;
            case 15:
                bindStandardLineup((StandardLineupHolder) holder, position);
                break;
            case 16:
                bindFullLineup((FullLineupHolder) holder, position);
                break;
            case 17:
                bindSquadOne((SquadHolderOne) holder, position);
                break;
            case 18:
                bindSquadTwo((SquadHolderTwo) holder, position);
                break;
            case 19:
                bindSquadThree((SquadHolderThree) holder, position);
                break;
            case 20:
                bindSixBatsmanTeam((SixBatsmanTeamHolder) holder, position);
                break;
            default:
                break;
        }

    }


    // picks the layout that matches the team's WK/BAT/ALL/BOWL counts
    @Override
    public int getItemViewType(int position) {
        // The counts are recomputed from the player list on every call. If a team's roles change,
        // the row keeps its old layout type until the adapter is notified of the change.
        int wk = 0;
        int bat = 0;
        int all = 0;
        int bowl = 0;
        for (Player player : teams.get(position).getPlayers()) {
            // The same player can be counted under more than one role, because each hasType check
            // is separate, so the four counts can add up to more than the number of players.
            if (PlayerTypeHelper.hasType(player, "WK")) {
                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                bat++;
            }

            if (PlayerTypeHelper.hasType(player, "ALL")) {
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                bowl++;
            }

        }
//        wk1bat3all2bowl5
        if (wk == 1 && bat == 3 && all == 2 && bowl == 5)
            return 2;
        //wk1bat3all3bowl4
        else if (wk == 1 && bat == 3 && all == 3 && bowl == 4)
            return 1;
        //wk1bat3all1bowl6
        else if (wk == 1 && bat == 3 && all == 1 && bowl == 6)
            return 19;
        //wk1bat4all3bowl3
        else if (wk == 1 && bat == 4 && all == 3 && bowl == 3)
            return 3;
        //wk1bat4all1bowl5
        else if (wk == 1 && bat == 4 && all == 1 && bowl == 5)
            return 5;
        //wk1bat4all2bowl4
        else if (wk == 1 && bat == 4 && all == 2 && bowl == 4)
            return 4;
        //wk1bat5all2bowl3
        else if (wk == 1 && bat == 5 && all == 2 && bowl == 3)
            return 6;
        //wk1bat5all1bowl4
        else if (wk == 1 && bat == 5 && all == 1 && bowl == 4)
            return 7;
        //wk1bat6all1bowl3
        else if (wk == 1 && bat == 6 && all == 1 && bowl == 3)
            return 20;

        else if (wk == 1 && bat == 3 && all == 4 && bowl == 3)
            return 8;
//        wk2bat3all2bowl4
        else if (wk == 2 && bat == 3 && all == 2 && bowl == 4)
            return 10;
        //wk2bat4all2bowl3
        else if (wk == 2 && bat == 4 && all == 2 && bowl == 3)
            return 13;
        //wk2bat3all3bowl3
        else if (wk == 2 && bat == 3 && all == 3 && bowl == 3)
            return 11;
        //wk2bat3all1bowl5
        else if (wk == 2 && bat == 3 && all == 1 && bowl == 5)
            return 9;
        //wk2bat4all1bowl4
        else if (wk == 2 && bat == 4 && all == 1 && bowl == 4)
            return 12;
        //wk2bat5all1bowl3
        else if (wk == 2 && bat == 5 && all == 1 && bowl == 3)
            return 14;

//        wk3bat3all1bowl4
        else if (wk == 3 && bat == 3 && all == 1 && bowl == 4)
            return 15;
        //wk3bat4all1bowl3
        else if (wk == 3 && bat == 4 && all == 1 && bowl == 3)
            return 17;
        //wk3bat3all2bowl3
        else if (wk == 3 && bat == 3 && all == 2 && bowl == 3)
            return 16;
//        wk4bat3all1bowl3
        else if (wk == 4 && bat == 3 && all == 1 && bowl == 3)
            return 18;

        // Any composition not listed above, including one where a player was counted twice,
        // returns -1. For example, counts of wk 1, bat 2, all 3, bowl 5 match no test and give -1.
        // As another trace, wk 2, bat 3, all 1, bowl 5 fail every earlier test and return 9.
        return -1;
    }

    /**
     * Inflates teams_previewN for type N and wraps it in the holder class that the matching
     * onBindViewHolder branch casts to. Keeping these two switches in step is what prevents
     * ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The inflater comes from the parent's context, so the row picks up the parent's theme.
        // Inflating with attachToRoot false, as every case below does, applies the parent's layout
        // params and leaves attaching the row to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.teams_preview1, parent, false);
                viewHolder = new LockedTeamHolder(view);
                break;

            case 2:
                view = inflater.inflate(R.layout.teams_preview2, parent, false);
                viewHolder = new FiveBowlerTeamHolder(view);
                break;

            case 3:
                view = inflater.inflate(R.layout.teams_preview3, parent, false);
                viewHolder = new TeamViewHolder(view);
                break;

            case 4:
                view = inflater.inflate(R.layout.teams_preview4, parent, false);
                viewHolder = new ExtendedTeamViewHolder(view);
                break;

            case 5:
                view = inflater.inflate(R.layout.teams_preview5, parent, false);
                viewHolder = new TeamSlotsViewHolder(view);
                break;

            case 6:
                view = inflater.inflate(R.layout.teams_preview6, parent, false);
                viewHolder = new SquadViewHolder(view);
                break;

            case 7:
                view = inflater.inflate(R.layout.teams_preview7, parent, false);
                viewHolder = new FiveBatsmenViewHolder(view);
                break;

            case 8:
                view = inflater.inflate(R.layout.teams_preview8, parent, false);
                viewHolder = new FourAllrounderViewHolder(view);
                break;

            case 9:
                view = inflater.inflate(R.layout.teams_preview9, parent, false);
                viewHolder = new TwoKeepersViewHolder(view);
                break;
            case 10:
                view = inflater.inflate(R.layout.teams_preview10, parent, false);
                viewHolder = new TeamCardViewHolder(view);
                break;
            case 11:
                view = inflater.inflate(R.layout.teams_preview11, parent, false);
                viewHolder = new TeamViewHolderSmall(view);
                break;
            case 12:
                view = inflater.inflate(R.layout.teams_preview12, parent, false);
                viewHolder = new TeamViewHolderLarge(view);
                break;
            case 13:
                view = inflater.inflate(R.layout.teams_preview13, parent, false);
                viewHolder = new TeamViewHolderAlt(view);
                break;

            case 14:
                view = inflater.inflate(R.layout.teams_preview14, parent, false);
                viewHolder = new CompactLineupHolder(view);
                break;
            case 15:
                view = inflater.inflate(R.layout.teams_preview15, parent, false);
                viewHolder = new StandardLineupHolder(view);
                break;
            case 16:
                view = inflater.inflate(R.layout.teams_preview16, parent, false);
                viewHolder = new FullLineupHolder(view);
                break;
            case 17:
                view = inflater.inflate(R.layout.teams_preview17, parent, false);
                viewHolder = new SquadHolderOne(view);
                break;
            case 18:
                view = inflater.inflate(R.layout.teams_preview18, parent, false);
                viewHolder = new SquadHolderTwo(view);
                break;
            case 19:
                view = inflater.inflate(R.layout.teams_preview19, parent, false);
                viewHolder = new SquadHolderThree(view);
                break;
            case 20:
                view = inflater.inflate(R.layout.teams_preview20, parent, false);
                viewHolder = new SixBatsmanTeamHolder(view);
                break;
            // Any type without a case, including -1 from getItemViewType, leaves viewHolder null,
            // and it is returned as is.
            default:
                viewHolder = null;
        }

        return viewHolder;
    }

    /**
     * Type 10 is chosen for two keepers, three batsmen, two all-rounders and four bowlers, filled
     * in list order. Unlike the single-keeper inline cases, the keeper has a counter because this
     * layout has two keeper slots.
     */
    public final void bindTeamCard(TeamCardViewHolder teamCardViewHolder, int position) {
        Team team10 = teams.get(position);
        teamCardViewHolder.teamNumber.setText(buildTeamTitle(team10, position + 1));
        // This layout's share icon gets a TeamSlotClickListener built from the adapter and this
        // holder.
        teamCardViewHolder.shareImage.setOnClickListener(new TeamSlotClickListener(this, teamCardViewHolder));
        updateUnlockState(teamCardViewHolder.transparentImage, teamCardViewHolder.unlockText, teamCardViewHolder.coinsText, teamCardViewHolder.unlockButton, teamCardViewHolder.orText, teamCardViewHolder.upgradeButton, teamCardViewHolder.orTxt, teamCardViewHolder.subscribeButton, teamCardViewHolder.getAdapterPosition());

        // All four counters start at 1 on every call and name the next free slot of each role.
        // Players beyond a role's last slot only advance the counter.
        int wk = 1;
        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team10.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {
                if (wk == 1)
                    bindPlayer(teamCardViewHolder.wk1Image,teamCardViewHolder.wk1Name,teamCardViewHolder.wk1Credit, player, team10);
                if (wk == 2)
                    bindPlayer(teamCardViewHolder.wk2Image,teamCardViewHolder.wk2Name,teamCardViewHolder.wk2Credit, player, team10);

                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(teamCardViewHolder.batsman1Image,teamCardViewHolder.batsman1Name,teamCardViewHolder.batsman1Credit, player, team10);
                if (bat == 2)
                    bindPlayer(teamCardViewHolder.batsman2Image,teamCardViewHolder.batsman2Name,teamCardViewHolder.batsman2Credit, player, team10);
                if (bat == 3)
                    bindPlayer(teamCardViewHolder.batsman3Image,teamCardViewHolder.batsman3Name,teamCardViewHolder.batsman3Credit, player, team10);
                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(teamCardViewHolder.all1Image,teamCardViewHolder.all1Name,teamCardViewHolder.all1Credit, player, team10);

                if (all == 2)
                    bindPlayer(teamCardViewHolder.all2Image,teamCardViewHolder.all2Name,teamCardViewHolder.all2Credit, player, team10);
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(teamCardViewHolder.bowler1Image,teamCardViewHolder.bowler1Name,teamCardViewHolder.bowler1Credit, player, team10);
                if (bowl == 2)
                    bindPlayer(teamCardViewHolder.bowler2Image,teamCardViewHolder.bowler2Name,teamCardViewHolder.bowler2Credit, player, team10);
                if (bowl == 3)
                    bindPlayer(teamCardViewHolder.bowler3Image,teamCardViewHolder.bowler3Name,teamCardViewHolder.bowler3Credit, player, team10);
                if (bowl == 4)
                    bindPlayer(teamCardViewHolder.bowler4Image,teamCardViewHolder.bowler4Name,teamCardViewHolder.bowler4Credit, player, team10);
                bowl++;
            }

        }
    }

    /**
     * Type 11 is chosen for two keepers, three batsmen, three all-rounders and three bowlers. The
     * overlay field here is transparentOverlay, passed as the lockedScreen argument of
     * updateUnlockState.
     */
    public final void bindTeamViewSmall(TeamViewHolderSmall teamViewHolderSmall, int position) {
        Team team11 = teams.get(position);
        teamViewHolderSmall.teamNumber.setText(buildTeamTitle(team11, position + 1));
        teamViewHolderSmall.shareImage.setOnClickListener(new ImageClickListener(this, teamViewHolderSmall));
        updateUnlockState(teamViewHolderSmall.transparentOverlay, teamViewHolderSmall.unlockText, teamViewHolderSmall.coinsText, teamViewHolderSmall.unlockButton, teamViewHolderSmall.orText, teamViewHolderSmall.upgradeButton, teamViewHolderSmall.orTxt, teamViewHolderSmall.subscribeButton, teamViewHolderSmall.getAdapterPosition());

        int wk = 1;
        int bat = 1;
        int all = 1;
        int bowl = 1;
        // Players are read in list order, so the first keeper takes wk1 and the second wk2.
        for (Player player : team11.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {
                if (wk == 1)
                    bindPlayer(teamViewHolderSmall.wk1Badge,teamViewHolderSmall.wk1Name,teamViewHolderSmall.wk1Credit, player, team11);
                if (wk == 2)
                    bindPlayer(teamViewHolderSmall.wk2Badge,teamViewHolderSmall.wk2Name,teamViewHolderSmall.wk2Credit, player, team11);
                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(teamViewHolderSmall.batsman1Badge,teamViewHolderSmall.batsman1Name,teamViewHolderSmall.batsman1Credit, player, team11);
                if (bat == 2)
                    bindPlayer(teamViewHolderSmall.batsman2Badge,teamViewHolderSmall.batsman2Name,teamViewHolderSmall.batsman2Credit, player, team11);
                if (bat == 3)
                    bindPlayer(teamViewHolderSmall.batsman3Badge,teamViewHolderSmall.batsman3Name,teamViewHolderSmall.batsman3Credit, player, team11);

                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(teamViewHolderSmall.all1Badge,teamViewHolderSmall.all1Name,teamViewHolderSmall.all1Credit, player, team11);
                if (all == 2)
                    bindPlayer(teamViewHolderSmall.all2Badge,teamViewHolderSmall.all2Name,teamViewHolderSmall.all2Credit, player, team11);
                if (all == 3)
                    bindPlayer(teamViewHolderSmall.all3Badge,teamViewHolderSmall.all3Name,teamViewHolderSmall.all3Credit, player, team11);
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(teamViewHolderSmall.bowler1Badge,teamViewHolderSmall.bowler1Name,teamViewHolderSmall.bowler1Credit, player, team11);
                if (bowl == 2)
                    bindPlayer(teamViewHolderSmall.bowler2Badge,teamViewHolderSmall.bowler2Name,teamViewHolderSmall.bowler2Credit, player, team11);
                if (bowl == 3)
                    bindPlayer(teamViewHolderSmall.bowler3Badge,teamViewHolderSmall.bowler3Name,teamViewHolderSmall.bowler3Credit, player, team11);

                bowl++;
            }

        }
    }

    /**
     * Type 12 is chosen for two keepers, four batsmen, one all-rounder and four bowlers. Its share
     * icon gets a SquadSlotClickListener.
     */
    public final void bindTeamViewLarge(TeamViewHolderLarge teamViewHolderLarge, int position) {
        Team team12 = teams.get(position);
        teamViewHolderLarge.teamNumber.setText(buildTeamTitle(team12, position + 1));
        teamViewHolderLarge.shareImage.setOnClickListener(new SquadSlotClickListener(this, teamViewHolderLarge));
        updateUnlockState(teamViewHolderLarge.transparentOverlay, teamViewHolderLarge.unlockText, teamViewHolderLarge.coinsText, teamViewHolderLarge.unlockButton, teamViewHolderLarge.orText, teamViewHolderLarge.upgradeButton, teamViewHolderLarge.orTxt, teamViewHolderLarge.subscribeButton, teamViewHolderLarge.getAdapterPosition());

        int wk = 1;
        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team12.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {
                if (wk == 1)
                    bindPlayer(teamViewHolderLarge.wk1Badge,teamViewHolderLarge.wk1Name,teamViewHolderLarge.wk1Credit, player, team12);
                if (wk == 2)
                    bindPlayer(teamViewHolderLarge.wk2Badge,teamViewHolderLarge.wk2Name,teamViewHolderLarge.wk2Credit, player, team12);
                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(teamViewHolderLarge.batsman1Badge,teamViewHolderLarge.batsman1Name,teamViewHolderLarge.batsman1Credit, player, team12);
                if (bat == 2)
                    bindPlayer(teamViewHolderLarge.batsman2Badge,teamViewHolderLarge.batsman2Name,teamViewHolderLarge.batsman2Credit, player, team12);
                if (bat == 3)
                    bindPlayer(teamViewHolderLarge.batsman3Badge,teamViewHolderLarge.batsman3Name,teamViewHolderLarge.batsman3Credit, player, team12);
                if (bat == 4)
                    bindPlayer(teamViewHolderLarge.batsman4Badge,teamViewHolderLarge.batsman4Name,teamViewHolderLarge.batsman4Credit, player, team12);
                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(teamViewHolderLarge.all1Badge,teamViewHolderLarge.all1Name,teamViewHolderLarge.all1Credit, player, team12);
                // With one all-rounder slot, a second all-rounder only advances the counter.
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(teamViewHolderLarge.bowler1Badge,teamViewHolderLarge.bowler1Name,teamViewHolderLarge.bowler1Credit, player, team12);
                if (bowl == 2)
                    bindPlayer(teamViewHolderLarge.bowler2Badge,teamViewHolderLarge.bowler2Name,teamViewHolderLarge.bowler2Credit, player, team12);
                if (bowl == 3)
                    bindPlayer(teamViewHolderLarge.bowler3Badge,teamViewHolderLarge.bowler3Name,teamViewHolderLarge.bowler3Credit, player, team12);
                if (bowl == 4)
                    bindPlayer(teamViewHolderLarge.bowler4Badge,teamViewHolderLarge.bowler4Name,teamViewHolderLarge.bowler4Credit, player, team12);
                bowl++;
            }

        }
    }

    /**
     * Type 13 is chosen for two keepers, four batsmen, two all-rounders and three bowlers.
     */
    public final void bindTeamViewAlt(TeamViewHolderAlt teamViewHolderAlt, int position) {
        Team team13 = teams.get(position);
        teamViewHolderAlt.teamNumber.setText(buildTeamTitle(team13, position + 1));
        teamViewHolderAlt.shareImage.setOnClickListener(new TeamSlotClickListener(this, teamViewHolderAlt));
        updateUnlockState(teamViewHolderAlt.transparentOverlay, teamViewHolderAlt.unlockText, teamViewHolderAlt.coinsText, teamViewHolderAlt.unlockButton, teamViewHolderAlt.orText, teamViewHolderAlt.upgradeButton, teamViewHolderAlt.orTxt, teamViewHolderAlt.subscribeButton, teamViewHolderAlt.getAdapterPosition());

        int wk = 1;
        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team13.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {
                if (wk == 1)
                    bindPlayer(teamViewHolderAlt.wk1Badge,teamViewHolderAlt.wk1Name,teamViewHolderAlt.wk1Credit, player, team13);
                if (wk == 2)
                    bindPlayer(teamViewHolderAlt.wk2Badge,teamViewHolderAlt.wk2Name,teamViewHolderAlt.wk2Credit, player, team13);
                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(teamViewHolderAlt.batsman1Badge,teamViewHolderAlt.batsman1Name,teamViewHolderAlt.batsman1Credit, player, team13);
                if (bat == 2)
                    bindPlayer(teamViewHolderAlt.batsman2Badge,teamViewHolderAlt.batsman2Name,teamViewHolderAlt.batsman2Credit, player, team13);
                if (bat == 3)
                    bindPlayer(teamViewHolderAlt.batsman3Badge,teamViewHolderAlt.batsman3Name,teamViewHolderAlt.batsman3Credit, player, team13);
                if (bat == 4)
                    bindPlayer(teamViewHolderAlt.batsman4Badge,teamViewHolderAlt.batsman4Name,teamViewHolderAlt.batsman4Credit, player, team13);
                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(teamViewHolderAlt.all1Badge,teamViewHolderAlt.all1Name,teamViewHolderAlt.all1Credit, player, team13);
                if (all == 2)
                    bindPlayer(teamViewHolderAlt.all2Badge,teamViewHolderAlt.all2Name,teamViewHolderAlt.all2Credit, player, team13);
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(teamViewHolderAlt.bowler1Badge,teamViewHolderAlt.bowler1Name,teamViewHolderAlt.bowler1Credit, player, team13);
                if (bowl == 2)
                    bindPlayer(teamViewHolderAlt.bowler2Badge,teamViewHolderAlt.bowler2Name,teamViewHolderAlt.bowler2Credit, player, team13);
                if (bowl == 3)
                    bindPlayer(teamViewHolderAlt.bowler3Badge,teamViewHolderAlt.bowler3Name,teamViewHolderAlt.bowler3Credit, player, team13);

                // A fourth bowler would be skipped, since this layout has three bowler slots.
                bowl++;
            }

        }
    }

    /**
     * Type 14 is chosen for two keepers, five batsmen, one all-rounder and three bowlers. This
     * holder's fields use a Label suffix for the text views.
     */
    public final void bindCompactLineup(CompactLineupHolder compactLineupHolder, int position) {
        Team team14 = teams.get(position);
        compactLineupHolder.teamNumberLabel.setText(buildTeamTitle(team14, position + 1));
        compactLineupHolder.shareImageView.setOnClickListener(new MatchClickListener(this, compactLineupHolder));
        updateUnlockState(compactLineupHolder.transparentOverlay, compactLineupHolder.unlockLabel, compactLineupHolder.coinsLabel, compactLineupHolder.unlockButton, compactLineupHolder.orLabel, compactLineupHolder.upgradeButton, compactLineupHolder.orCaptionLabel, compactLineupHolder.subscribeButton, compactLineupHolder.getAdapterPosition());

        int wk = 1;
        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team14.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {
                if (wk == 1)
                    bindPlayer(compactLineupHolder.wk1Badge,compactLineupHolder.wk1NameLabel,compactLineupHolder.wk1CreditLabel, player, team14);
                if (wk == 2)
                    bindPlayer(compactLineupHolder.wk2Badge,compactLineupHolder.wk2NameLabel,compactLineupHolder.wk2CreditLabel, player, team14);
                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(compactLineupHolder.batsman1Badge,compactLineupHolder.batsman1NameLabel,compactLineupHolder.batsman1CreditLabel, player, team14);
                if (bat == 2)
                    bindPlayer(compactLineupHolder.batsman2Badge, compactLineupHolder.batsman2NameLabel,compactLineupHolder.batsman2CreditLabel, player, team14);
                if (bat == 3)
                    bindPlayer(compactLineupHolder.batsman3Badge,compactLineupHolder.batsman3NameLabel,compactLineupHolder.batsman3CreditLabel, player, team14);
                if (bat == 4)
                    bindPlayer(compactLineupHolder.batsman4Badge,compactLineupHolder.batsman4NameLabel,compactLineupHolder.batsman4CreditLabel, player, team14);
                if (bat == 5)
                    bindPlayer(compactLineupHolder.batsman5Badge,compactLineupHolder.batsman5NameLabel,compactLineupHolder.batsman5CreditLabel, player, team14);

                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(compactLineupHolder.all1Badge,compactLineupHolder.all1NameLabel,compactLineupHolder.all1CreditLabel, player, team14);

                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(compactLineupHolder.bowler1Badge,compactLineupHolder.bowler1NameLabel,compactLineupHolder.bowler1CreditLabel, player, team14);
                if (bowl == 2)
                    bindPlayer(compactLineupHolder.bowler2Badge,compactLineupHolder.bowler2NameLabel,compactLineupHolder.bowler2CreditLabel, player, team14);
                if (bowl == 3)
                    bindPlayer(compactLineupHolder.bowler3Badge,compactLineupHolder.bowler3NameLabel,compactLineupHolder.bowler3CreditLabel, player, team14);

                bowl++;
            }

        }
    }

    /**
     * Type 15 is chosen for three keepers, three batsmen, one all-rounder and four bowlers. It is
     * one of the four layouts, 15 to 18, with a third keeper slot.
     */
    public final void bindStandardLineup(StandardLineupHolder standardLineupHolder, int position) {
        Team team15 = teams.get(position);
        standardLineupHolder.teamNumberLabel.setText(buildTeamTitle(team15, position + 1));
        standardLineupHolder.shareImageView.setOnClickListener(new SquadSlotClickListener(this, standardLineupHolder));
        updateUnlockState(standardLineupHolder.transparentOverlay, standardLineupHolder.unlockLabel, standardLineupHolder.coinsLabel, standardLineupHolder.unlockButton, standardLineupHolder.orLabel, standardLineupHolder.upgradeButton, standardLineupHolder.orCaptionLabel, standardLineupHolder.subscribeButton, standardLineupHolder.getAdapterPosition());

        int wk = 1;
        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team15.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {
                if (wk == 1)
                    bindPlayer(standardLineupHolder.wk1Badge,standardLineupHolder.wk1NameLabel,standardLineupHolder.wk1CreditLabel, player, team15);
                if (wk == 2)
                    bindPlayer(standardLineupHolder.wk2Badge,standardLineupHolder.wk2NameLabel,standardLineupHolder.wk2CreditLabel, player, team15);
                if (wk == 3)
                    bindPlayer(standardLineupHolder.wk3Badge,standardLineupHolder.wk3NameLabel,standardLineupHolder.wk3CreditLabel, player, team15);

                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(standardLineupHolder.batsman1Badge,standardLineupHolder.batsman1NameLabel,standardLineupHolder.batsman1CreditLabel, player, team15);
                if (bat == 2)
                    bindPlayer(standardLineupHolder.batsman2Badge,standardLineupHolder.batsman2NameLabel,standardLineupHolder.batsman2CreditLabel, player, team15);
                if (bat == 3)
                    bindPlayer(standardLineupHolder.batsman3Badge,standardLineupHolder.batsman3NameLabel,standardLineupHolder.batsman3CreditLabel, player, team15);

                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(standardLineupHolder.all1Badge,standardLineupHolder.all1NameLabel,standardLineupHolder.all1CreditLabel, player, team15);

                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(standardLineupHolder.bowler1Badge,standardLineupHolder.bowler1NameLabel,standardLineupHolder.bowler1CreditLabel, player, team15);
                if (bowl == 2)
                    bindPlayer(standardLineupHolder.bowler2Badge,standardLineupHolder.bowler2NameLabel,standardLineupHolder.bowler2CreditLabel, player, team15);
                if (bowl == 3)
                    bindPlayer(standardLineupHolder.bowler3Badge,standardLineupHolder.bowler3NameLabel,standardLineupHolder.bowler3CreditLabel, player, team15);
                if (bowl == 4)
                    bindPlayer(standardLineupHolder.bowler4Badge,standardLineupHolder.bowler4NameLabel,standardLineupHolder.bowler4CreditLabel, player, team15);
                bowl++;
            }

        }
    }

    /**
     * Type 16 is chosen for three keepers, three batsmen, two all-rounders and three bowlers. Its
     * share icon gets a TeamImageClickListener.
     */
    public final void bindFullLineup(FullLineupHolder fullLineupHolder, int position) {
        Team team16 = teams.get(position);
        fullLineupHolder.teamNumberLabel.setText(buildTeamTitle(team16, position + 1));
        fullLineupHolder.shareImageView.setOnClickListener(new TeamImageClickListener(this, fullLineupHolder));
        updateUnlockState(fullLineupHolder.transparentOverlay, fullLineupHolder.unlockLabel, fullLineupHolder.coinsLabel, fullLineupHolder.unlockButton, fullLineupHolder.orLabel, fullLineupHolder.upgradeButton, fullLineupHolder.orCaptionLabel, fullLineupHolder.subscribeButton, fullLineupHolder.getAdapterPosition());

        int wk = 1;
        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team16.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {
                if (wk == 1)
                    bindPlayer(fullLineupHolder.wk1Badge,fullLineupHolder.wk1NameLabel,fullLineupHolder.wk1CreditLabel, player, team16);
                if (wk == 2)
                    bindPlayer(fullLineupHolder.wk2Badge,fullLineupHolder.wk2NameLabel,fullLineupHolder.wk2CreditLabel, player, team16);
                if (wk == 3)
                    bindPlayer(fullLineupHolder.wk3Badge,fullLineupHolder.wk3NameLabel,fullLineupHolder.wk3CreditLabel, player, team16);

                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(fullLineupHolder.batsman1Badge, fullLineupHolder.batsman1NameLabel,fullLineupHolder.batsman1CreditLabel, player, team16);
                if (bat == 2)
                    bindPlayer(fullLineupHolder.batsman2Badge, fullLineupHolder.batsman2NameLabel,fullLineupHolder.batsman2CreditLabel,player, team16);
                if (bat == 3)
                    bindPlayer(fullLineupHolder.batsman3Badge, fullLineupHolder.batsman3NameLabel,fullLineupHolder.batsman3CreditLabel, player, team16);

                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(fullLineupHolder.all1Badge, fullLineupHolder.all1NameLabel,fullLineupHolder.all1CreditLabel,player, team16);
                if (all == 2)
                    bindPlayer(fullLineupHolder.all2Badge,fullLineupHolder.all2NameLabel,fullLineupHolder.all2CreditLabel, player, team16);
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(fullLineupHolder.bowler1Badge,fullLineupHolder.bowler1NameLabel,fullLineupHolder.bowler1CreditLabel,player, team16);
                if (bowl == 2)
                    bindPlayer(fullLineupHolder.bowler2Badge,fullLineupHolder.bowler2NameLabel,fullLineupHolder.bowler2CreditLabel,player, team16);
                if (bowl == 3)
                    bindPlayer(fullLineupHolder.bowler3Badge,fullLineupHolder.bowler3NameLabel,fullLineupHolder.bowler3CreditLabel,player, team16);

                bowl++;
            }

        }
    }

    /**
     * Type 17 is chosen for three keepers, four batsmen, one all-rounder and three bowlers. Its
     * second or-label is the field orTextSecond.
     */
    public final void bindSquadOne(SquadHolderOne squadHolderOne, int position) {
        Team team17 = teams.get(position);
        squadHolderOne.teamNumber.setText(buildTeamTitle(team17, position + 1));
        squadHolderOne.shareImage.setOnClickListener(new TeamSlotClickListener(this, squadHolderOne));
        updateUnlockState(squadHolderOne.transparentOverlay, squadHolderOne.unlockText, squadHolderOne.coinsText, squadHolderOne.unlockButton, squadHolderOne.orText, squadHolderOne.upgradeButton, squadHolderOne.orTextSecond, squadHolderOne.subscribeButton, squadHolderOne.getAdapterPosition());

        int wk = 1;
        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team17.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {
                if (wk == 1)
                    bindPlayer(squadHolderOne.wk1Badge,squadHolderOne.wk1Name,squadHolderOne.wk1Credit, player, team17);
                if (wk == 2)
                    bindPlayer(squadHolderOne.wk2Badge,squadHolderOne.wk2Name,squadHolderOne.wk2Credit, player, team17);
                if (wk == 3)
                    bindPlayer(squadHolderOne.wk3Badge,squadHolderOne.wk3Name,squadHolderOne.wk3Credit, player, team17);

                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(squadHolderOne.batsman1Badge,squadHolderOne.batsman1Name,squadHolderOne.batsman1Credit, player, team17);
                if (bat == 2)
                    bindPlayer(squadHolderOne.batsman2Badge,squadHolderOne.batsman2Name,squadHolderOne.batsman2Credit, player, team17);
                if (bat == 3)
                    bindPlayer(squadHolderOne.batsman3Badge,squadHolderOne.batsman3Name,squadHolderOne.batsman3Credit, player, team17);
                if (bat == 4)
                    bindPlayer(squadHolderOne.batsman4Badge,squadHolderOne.batsman4Name,squadHolderOne.batsman4Credit, player, team17);

                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(squadHolderOne.all1Badge,squadHolderOne.all1Name,squadHolderOne.all1Credit, player, team17);
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(squadHolderOne.bowler1Badge,squadHolderOne.bowler1Name,squadHolderOne.bowler1Credit, player, team17);
                if (bowl == 2)
                    bindPlayer(squadHolderOne.bowler2Badge,squadHolderOne.bowler2Name,squadHolderOne.bowler2Credit, player, team17);
                if (bowl == 3)
                    bindPlayer(squadHolderOne.bowler3Badge,squadHolderOne.bowler3Name,squadHolderOne.bowler3Credit, player, team17);
                bowl++;
            }

        }
    }

    /**
     * Type 18 is chosen for four keepers, three batsmen, one all-rounder and three bowlers. It is
     * the only layout with a fourth keeper slot.
     */
    public final void bindSquadTwo(SquadHolderTwo squadHolderTwo, int position) {
        Team team18 = teams.get(position);
        squadHolderTwo.teamNumber.setText(buildTeamTitle(team18, position + 1));
        squadHolderTwo.shareImage.setOnClickListener(new TeamImageClickListener(this, squadHolderTwo));
        updateUnlockState(squadHolderTwo.transparentOverlay, squadHolderTwo.unlockText, squadHolderTwo.coinsText, squadHolderTwo.unlockButton, squadHolderTwo.orText, squadHolderTwo.upgradeButton, squadHolderTwo.orTextSecond, squadHolderTwo.subscribeButton, squadHolderTwo.getAdapterPosition());

        int wk = 1;
        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team18.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {
                if (wk == 1)
                    bindPlayer(squadHolderTwo.wk1Badge,squadHolderTwo.wk1Name,squadHolderTwo.wk1Credit, player, team18);
                if (wk == 2)
                    bindPlayer(squadHolderTwo.wk2Badge,squadHolderTwo.wk2Name,squadHolderTwo.wk2Credit, player, team18);
                if (wk == 3)
                    bindPlayer(squadHolderTwo.wk3Badge,squadHolderTwo.wk3Name,squadHolderTwo.wk3Credit, player, team18);
                if (wk == 4)
                    bindPlayer(squadHolderTwo.wk4Badge,squadHolderTwo.wk4Name,squadHolderTwo.wk4Credit, player, team18);

                wk++;
            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(squadHolderTwo.batsman1Badge,squadHolderTwo.batsman1Name,squadHolderTwo.batsman1Credit, player, team18);
                if (bat == 2)
                    bindPlayer(squadHolderTwo.batsman2Badge,squadHolderTwo.batsman2Name,squadHolderTwo.batsman2Credit, player, team18);
                if (bat == 3)
                    bindPlayer(squadHolderTwo.batsman3Badge,squadHolderTwo.batsman3Name,squadHolderTwo.batsman3Credit, player, team18);

                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(squadHolderTwo.all1Badge,squadHolderTwo.all1Name,squadHolderTwo.all1Credit, player, team18);
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(squadHolderTwo.bowler1Badge,squadHolderTwo.bowler1Name,squadHolderTwo.bowler1Credit, player, team18);
                if (bowl == 2)
                    bindPlayer(squadHolderTwo.bowler2Badge,squadHolderTwo.bowler2Name,squadHolderTwo.bowler2Credit, player, team18);
                if (bowl == 3)
                    bindPlayer(squadHolderTwo.bowler3Badge,squadHolderTwo.bowler3Name,squadHolderTwo.bowler3Credit, player, team18);
                bowl++;
            }

        }
    }

    /**
     * Type 19 is chosen for one keeper, three batsmen, one all-rounder and six bowlers. It keeps
     * no keeper counter because its single keeper slot takes every keeper.
     */
    public final void bindSquadThree(SquadHolderThree squadHolderThree, int position) {
        Team team19 = teams.get(position);
        squadHolderThree.teamNumber.setText(buildTeamTitle(team19, position + 1));
        squadHolderThree.shareImage.setOnClickListener(new PlayerImageClickListener(this, squadHolderThree));
        updateUnlockState(squadHolderThree.transparentOverlay, squadHolderThree.unlockText, squadHolderThree.coinsText, squadHolderThree.unlockButton, squadHolderThree.orText, squadHolderThree.upgradeButton, squadHolderThree.orTextSecond, squadHolderThree.subscribeButton, squadHolderThree.getAdapterPosition());

        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team19.getPlayers()) {
            // Without a counter, each keeper in the list overwrites wk1. With exactly one keeper,
            // as type 19 requires, the slot holds that player.
            if (PlayerTypeHelper.hasType(player, "WK")) {

                bindPlayer(squadHolderThree.wk1Badge,squadHolderThree.wk1Name,squadHolderThree.wk1Credit, player, team19);

            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(squadHolderThree.batsman1Badge,squadHolderThree.batsman1Name,squadHolderThree.batsman1Credit, player, team19);
                if (bat == 2)
                    bindPlayer(squadHolderThree.batsman2Badge,squadHolderThree.batsman2Name,squadHolderThree.batsman2Credit, player, team19);
                if (bat == 3)
                    bindPlayer(squadHolderThree.batsman3Badge,squadHolderThree.batsman3Name,squadHolderThree.batsman3Credit, player, team19);

                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(squadHolderThree.all1Badge,squadHolderThree.all1Name,squadHolderThree.all1Credit, player, team19);
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(squadHolderThree.bowler1Badge,squadHolderThree.bowler1Name,squadHolderThree.bowler1Credit, player, team19);
                if (bowl == 2)
                    bindPlayer(squadHolderThree.bowler2Badge,squadHolderThree.bowler2Name,squadHolderThree.bowler2Credit, player, team19);
                if (bowl == 3)
                    bindPlayer(squadHolderThree.bowler3Badge,squadHolderThree.bowler3Name,squadHolderThree.bowler3Credit, player, team19);
                if (bowl == 4)
                    bindPlayer(squadHolderThree.bowler4Badge,squadHolderThree.bowler4Name,squadHolderThree.bowler4Credit, player, team19);
                if (bowl == 5)
                    bindPlayer(squadHolderThree.bowler5Badge,squadHolderThree.bowler5Name,squadHolderThree.bowler5Credit, player, team19);
                // bowler6 is filled only here, matching the one composition with six bowlers.
                if (bowl == 6)
                    bindPlayer(squadHolderThree.bowler6Badge,squadHolderThree.bowler6Name,squadHolderThree.bowler6Credit, player, team19);

                bowl++;
            }

        }
    }

    /**
     * Type 20 is chosen for one keeper, six batsmen, one all-rounder and three bowlers. Like type
     * 19, it binds every keeper to wk1.
     */
    public final void bindSixBatsmanTeam(SixBatsmanTeamHolder sixBatsmanTeamHolder, int position) {
        Team team20 = teams.get(position);
        sixBatsmanTeamHolder.teamNumber.setText(buildTeamTitle(team20, position + 1));
        sixBatsmanTeamHolder.shareImageView.setOnClickListener(new SquadSlotClickListener(this, sixBatsmanTeamHolder));
        updateUnlockState(sixBatsmanTeamHolder.transparentView, sixBatsmanTeamHolder.unlockText, sixBatsmanTeamHolder.coinsText, sixBatsmanTeamHolder.unlockButton, sixBatsmanTeamHolder.orText, sixBatsmanTeamHolder.upgradeButton, sixBatsmanTeamHolder.orTxtLabel, sixBatsmanTeamHolder.subscribeButton, sixBatsmanTeamHolder.getAdapterPosition());

        int bat = 1;
        int all = 1;
        int bowl = 1;
        for (Player player : team20.getPlayers()) {
            if (PlayerTypeHelper.hasType(player, "WK")) {

                bindPlayer(sixBatsmanTeamHolder.wk1Badge,sixBatsmanTeamHolder.wk1Name,sixBatsmanTeamHolder.wk1Credit, player, team20);

            }
            if (PlayerTypeHelper.hasType(player, "BAT")) {
                if (bat == 1)
                    bindPlayer(sixBatsmanTeamHolder.batsman1Badge,sixBatsmanTeamHolder.batsman1Name,sixBatsmanTeamHolder.batsman1Credit, player, team20);
                if (bat == 2)
                    bindPlayer(sixBatsmanTeamHolder.batsman2Badge,sixBatsmanTeamHolder.batsman2Name,sixBatsmanTeamHolder.batsman2Credit, player, team20);
                if (bat == 3)
                    bindPlayer(sixBatsmanTeamHolder.batsman3Badge,sixBatsmanTeamHolder.batsman3Name,sixBatsmanTeamHolder.batsman3Credit, player, team20);

                if (bat == 4)
                    bindPlayer(sixBatsmanTeamHolder.batsman4Badge,sixBatsmanTeamHolder.batsman4Name,sixBatsmanTeamHolder.batsman4Credit, player, team20);
                if (bat == 5)
                    bindPlayer(sixBatsmanTeamHolder.batsman5Badge,sixBatsmanTeamHolder.batsman5Name,sixBatsmanTeamHolder.batsman5Credit, player, team20);
                // batsman6 is filled only here, matching the one composition with six batsmen.
                if (bat == 6)
                    bindPlayer(sixBatsmanTeamHolder.batsman6Badge,sixBatsmanTeamHolder.batsman6Name,sixBatsmanTeamHolder.batsman6Credit, player, team20);

                bat++;
            }
            if (PlayerTypeHelper.hasType(player, "ALL")) {
                if (all == 1)
                    bindPlayer(sixBatsmanTeamHolder.all1Badge,sixBatsmanTeamHolder.all1Name,sixBatsmanTeamHolder.all1Credit, player, team20);
                all++;
            }
            if (PlayerTypeHelper.hasType(player, "BOWL")) {
                if (bowl == 1)
                    bindPlayer(sixBatsmanTeamHolder.bowler1Badge,sixBatsmanTeamHolder.bowler1Name,sixBatsmanTeamHolder.bowler1Credit, player, team20);
                if (bowl == 2)
                    bindPlayer(sixBatsmanTeamHolder.bowler2Badge,sixBatsmanTeamHolder.bowler2Name,sixBatsmanTeamHolder.bowler2Credit, player, team20);
                if (bowl == 3)
                    bindPlayer(sixBatsmanTeamHolder.bowler3Badge,sixBatsmanTeamHolder.bowler3Name,sixBatsmanTeamHolder.bowler3Credit, player, team20);
                bowl++;
            }

        }
    }

    /**
     * Reads the size of the shared list, so additions or removals made by the caller show only
     * after a notify call on this adapter.
     */
    @Override
    public int getItemCount() {
        return teams.size();
    }

    /**
     * new BigDecimal(double) takes the exact binary value of the double and then rounds half up to
     * two places. So 7.125, which a double holds exactly, becomes 7.13. A null argument throws
     * NullPointerException when it is unboxed.
     */
    public final double roundToTwoDecimals(final Double number) {
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Builds the row header from the one-based serial and two rounded figures. For serial 3,
     * getSelectedBy 45.678 and getTotalPoints 512.5, it returns "Team 3 (45.68 TSB, 512.5 TP) ",
     * including the trailing space. The doubles are joined by string concatenation, so a whole
     * value such as 40 prints as 40.0.
     */
    public final String buildTeamTitle(final Team team, final int serial) {
        return "Team " + serial + " (" + roundToTwoDecimals(team.getSelectedBy())
                + " TSB, " + roundToTwoDecimals(team.getTotalPoints()) + " TP) ";
    }

    // positions 1 to 5 stay locked until unlocked; once unlocked a position stays unlocked
    public final void updateUnlockState(final ImageView lockedScreen, final TextView coinLabel,final TextView coinCountLabel,
                                   final Button adButton,final TextView orLabel,
                                   final Button upgradeButton,final TextView orLabel2,final Button subscribe, final int position) {
        // A position is locked only when it lies in 1 to 5 and unlockedSlots does not hold true
        // for it. Position 0 and every position from 6 up always take the unlocked branch. For
        // example, adapter position 3, titled Team 4, shows the overlay until unlockedSlots holds
        // true for 3.
        if (!unlockedSlots.get(position) && (position >= 1 && position < 6)) {
            // Every lock view is made visible in this branch, because a recycled holder may arrive
            // with them hidden by an earlier unlocked bind.
            lockedScreen.setVisibility(View.VISIBLE);
            coinLabel.setVisibility(View.VISIBLE);
            coinCountLabel.setVisibility(View.VISIBLE);
            adButton.setVisibility(View.VISIBLE);
            orLabel.setVisibility(View.VISIBLE);
            upgradeButton.setVisibility(View.VISIBLE);
            orLabel2.setVisibility(View.VISIBLE);
            subscribe.setVisibility(View.VISIBLE);

            // At 10 coins or more the button offers a direct unlock, and below that it offers a
            // video for coins, so exactly 10 coins is already enough. The balance is read from
            // storage at this point.
            if (getCoins() >= 10) {
                adButton.setText("Unlock Team (10 coins)");
                adButton.setBackgroundColor(Color.parseColor("#F5A623"));
            } else {
                adButton.setText("Watch video for 10 coins");
            }

            // Mode 0 is Context.MODE_PRIVATE, the same file and mode getCoins uses. The subscribe
            // value is read with default 0, so a device with nothing stored keeps the subscribe
            // option visible.
            SharedPreferences mShared = context.getSharedPreferences("pref", 0);
            int isSubscribed =    mShared.getInt("subscribe", 0);
            // At 10 or more, the subscribe button and its or-label become INVISIBLE, which keeps
            // their space in the layout instead of collapsing it as GONE would.
            if (isSubscribed >= 10)
            {
                orLabel2.setVisibility(View.INVISIBLE);
                subscribe.setVisibility(View.INVISIBLE);
            }
            // Shows the stored balance. For example, "You have 7 coins." when the file holds 7.
            coinCountLabel.setText("You have "+ getCoins()+" coins.");
            // Listeners are attached again on every locked bind, so they carry this bind's views
            // and position rather than those of an earlier team the holder showed.
            upgradeButton.setOnClickListener(new ClickActionHandler(this));
            // Both UnlockClickListener instances receive the same nine views and the position, but
            // the subscribe call and the ad-button call pass the first four views in a different
            // order. Keep each call's argument order as written when editing.
            subscribe.setOnClickListener(new UnlockClickListener(this,lockedScreen,coinLabel,coinCountLabel,adButton,orLabel, upgradeButton,orLabel2,subscribe,position));
            adButton.setOnClickListener(new UnlockClickListener(this,coinCountLabel,adButton,lockedScreen,coinLabel,orLabel,upgradeButton,orLabel2,subscribe,position));

        } else {
            // Recording true here makes an unlock last: later binds of the same position find the
            // key set and skip the locked branch. Positions outside 1 to 5 are recorded too, which
            // does not change their outcome.
            unlockedSlots.put(position, true);
            // INVISIBLE hides the lock views while leaving the row's layout unchanged, so rows
            // look the same size locked or unlocked.
            lockedScreen.setVisibility(View.INVISIBLE);
            coinLabel.setVisibility(View.INVISIBLE);
            coinCountLabel.setVisibility(View.INVISIBLE);
            adButton.setVisibility(View.INVISIBLE);
            orLabel.setVisibility(View.INVISIBLE);
            upgradeButton.setVisibility(View.INVISIBLE);
            orLabel2.setVisibility(View.INVISIBLE);
            subscribe.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Reads the balance from the private "pref" file on every call, with 0 when nothing has been
     * stored. There is no cached copy in the adapter to keep in sync.
     */
    public final int getCoins()
    {
        SharedPreferences mShared = context.getSharedPreferences("pref", 0);
        return  mShared.getInt("coins", 0);
    }

    /**
     * Reads the stored balance, adds the amount and writes the result back. A negative amount
     * subtracts, and nothing stops the total going below zero. Int addition wraps on overflow.
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * getCoins call straight after sees the new value.
     */
    public final void addCoins(int amount)
    {
        SharedPreferences mShared = context.getSharedPreferences("pref", 0);
        int coinCounts =   getCoins();
        coinCounts  += amount;
        SharedPreferences.Editor editor = mShared.edit();
        editor.putInt("coins", coinCounts);
        editor.apply();
    }

    /**
     * Hides the two given views, captures viewToBemarged as a bitmap, stores it through
     * saveImageToGallery and offers the resulting URI to a share chooser with subject and text
     * extras. The two views are made visible again on both the success and the failure path, so a
     * row never stays with them hidden.
     */
    public final void shareTeamImage(ImageView watermarkImageView, TextView tv2,View viewToBemarged) {
        // Both are hidden before the capture so they are left out of the bitmap, because children
        // that are not visible are skipped when the view draws itself.
        watermarkImageView.setVisibility(View.INVISIBLE);
        tv2.setVisibility(View.INVISIBLE);
        Bitmap bm;
        Intent intent = new Intent(Intent.ACTION_SEND);
// Setting Intent's type to image
        intent.setType("image/*");
// Setting the subject
        intent.putExtra(Intent.EXTRA_SUBJECT, "Dream Team Maker");
//Setting the message
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.teamapp&hl=en" + " \n\n");
        // buildDrawingCache renders the view at its current size. getDrawingCache can return null
        // for a view with no size yet, and a null bitmap then makes saveImageToGallery throw,
        // which the catch below handles.
        viewToBemarged.buildDrawingCache();
        bm = viewToBemarged.getDrawingCache();
        Uri uri;
        try {
            // Any exception while storing restores the two views and returns without launching the
            // chooser, so nothing is shared.
            uri = saveImageToGallery(context, bm);

        } catch (Exception e) {
            watermarkImageView.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            return;
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // createChooser wraps the intent so the user picks the target app each time instead of a
        // remembered default being used.
        context.startActivity(Intent.createChooser(intent, "choose one"));// Launch intent

        // The views are restored as soon as startActivity returns. The bitmap was captured
        // earlier, so this does not change what is shared.
        watermarkImageView.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
    }


    /**
     * Stores the bitmap in the device image store through MediaStore.Images.Media.insertImage,
     * titled IMG_ followed by the current milliseconds, so shares made at different milliseconds
     * get different titles. insertImage returns null when it cannot store the image, Uri.parse
     * then throws, and that exception reaches the catch in shareTeamImage.
     */
    public Uri saveImageToGallery(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), "hello"));
    }
}

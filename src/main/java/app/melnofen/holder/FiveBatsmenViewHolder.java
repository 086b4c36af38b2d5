/*
 * Caches the views of one team card so a RecyclerView adapter can fill a recycled row by writing
 * to public fields instead of searching the view tree on every bind. The card has a header (team
 * number and share image), an overlay image with unlock text, coin text, three buttons and two
 * separator labels, and eleven player slots: one keeper, five batsmen, one all-rounder and four
 * bowlers. The constructor resolves every reference once, and the fields stay fixed for the life
 * of the holder.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class FiveBatsmenViewHolder extends RecyclerView.ViewHolder {
    /**
     * Header and overlay views. Each is assigned once in the constructor and is null if the
     * inflated layout lacks the matching id.
     */
    public TextView teamNumber;
    public ImageView shareImage;
    public ImageView transparentImage;
    public TextView unlockText;
    public TextView coinsText;
    public Button unlockButton;
    public TextView orText;
    public Button upgradeButton;
    public TextView orTxt;
    public Button subscribeButton;
    /**
     * Each player slot is a badge, name and credit triple. The badge is a third-party
     * ImageBadgeView rather than a plain ImageView, so binding code must use that type's API for
     * it.
     */
    public ImageBadgeView  wk1Badge;
    public TextView wk1Name;
    public TextView wk1Credit;

    /**
     * Five batsman slots, numbered 1 to 5. This is more batsmen than either of the other team
     * holders in this package has, which have three each.
     */
    public ImageBadgeView  batsman1Badge;
    public TextView batsman1Name;
    public TextView batsman1Credit;

    public ImageBadgeView  batsman2Badge;
    public TextView batsman2Name;
    public TextView batsman2Credit;

    public ImageBadgeView  batsman3Badge;
    public TextView batsman3Name;
    public TextView batsman3Credit;

    public ImageBadgeView  batsman4Badge;
    public TextView batsman4Name;
    public TextView batsman4Credit;

    public ImageBadgeView  batsman5Badge;
    public TextView batsman5Name;
    public TextView batsman5Credit;

    public ImageBadgeView  all1Badge;
    public TextView all1Name;
    public TextView all1Credit;


    /**
     * Four bowler slots complete the eleven: 1 keeper + 5 batsmen + 1 all-rounder + 4 bowlers =
     * 11.
     */
    public ImageBadgeView  bowler1Badge;
    public TextView bowler1Name;
    public TextView bowler1Credit;

    public ImageBadgeView  bowler2Badge;
    public TextView bowler2Name;
    public TextView bowler2Credit;

    public ImageBadgeView  bowler3Badge;
    public TextView bowler3Name;
    public TextView bowler3Credit;

    public ImageBadgeView  bowler4Badge;
    public TextView bowler4Name;
    public TextView bowler4Credit;
    /**
     * itemView must be inflated from a layout that holds every id looked up below. findViewById
     * returns null for an id it cannot find, so a missing id only shows up later as a
     * NullPointerException when the adapter touches that field.
     */
    public FiveBatsmenViewHolder(@NonNull View itemView) {
        super(itemView);
        teamNumber  = itemView.findViewById(R.id.teamNumber);
        shareImage = itemView.findViewById(R.id.shareImageView);
        transparentImage = itemView.findViewById(R.id.transparent);
        unlockText = itemView.findViewById(R.id.unlockText);
        coinsText = itemView.findViewById(R.id.coinsText);
        unlockButton = itemView.findViewById(R.id.unlock_button);
        orText = itemView.findViewById(R.id.orText);
        upgradeButton = itemView.findViewById(R.id.upgrade_button);
        orTxt = itemView.findViewById(R.id.orTxt);
        subscribeButton = itemView.findViewById(R.id.subscribe_button);

        // Badge ids carry no suffix, while name and credit ids add Name and Credit to the same
        // stem. For example, R.id.wk1 pairs with R.id.wk1Name and R.id.wk1Credit.
        wk1Badge  =   itemView.findViewById(R.id.wk1);
        wk1Name =   itemView.findViewById(R.id.wk1Name);
        wk1Credit =   itemView.findViewById(R.id.wk1Credit);

        batsman1Badge  =   itemView.findViewById(R.id.batsman1);
        batsman1Name =   itemView.findViewById(R.id.batsman1Name);
        batsman1Credit =   itemView.findViewById(R.id.batsman1Credit);

        batsman2Badge  =   itemView.findViewById(R.id.batsman2);
        batsman2Name =   itemView.findViewById(R.id.batsman2Name);
        batsman2Credit =   itemView.findViewById(R.id.batsman2Credit);

        batsman3Badge  =   itemView.findViewById(R.id.batsman3);
        batsman3Name =   itemView.findViewById(R.id.batsman3Name);
        batsman3Credit =   itemView.findViewById(R.id.batsman3Credit);

        batsman4Badge  =   itemView.findViewById(R.id.batsman4);
        batsman4Name =   itemView.findViewById(R.id.batsman4Name);
        batsman4Credit =   itemView.findViewById(R.id.batsman4Credit);

        batsman5Badge  =   itemView.findViewById(R.id.batsman5);
        batsman5Name =   itemView.findViewById(R.id.batsman5Name);
        batsman5Credit =   itemView.findViewById(R.id.batsman5Credit);

        // This layout has a single all-rounder slot, so all1 is the whole all-rounder group.
        all1Badge  =   itemView.findViewById(R.id.all1);
        all1Name =   itemView.findViewById(R.id.all1Name);
        all1Credit =   itemView.findViewById(R.id.all1Credit);


        bowler1Badge  =   itemView.findViewById(R.id.bowler1);
        bowler1Name =   itemView.findViewById(R.id.bowler1Name);
        bowler1Credit =   itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge  =   itemView.findViewById(R.id.bowler2);
        bowler2Name =   itemView.findViewById(R.id.bowler2Name);
        bowler2Credit =   itemView.findViewById(R.id.bowler2Credit);

        bowler3Badge  =   itemView.findViewById(R.id.bowler3);
        bowler3Name =   itemView.findViewById(R.id.bowler3Name);
        bowler3Credit =   itemView.findViewById(R.id.bowler3Credit);

        bowler4Badge  =   itemView.findViewById(R.id.bowler4);
        bowler4Name =   itemView.findViewById(R.id.bowler4Name);
        bowler4Credit =   itemView.findViewById(R.id.bowler4Credit);
    }
}

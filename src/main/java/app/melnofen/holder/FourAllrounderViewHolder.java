/*
 * Caches the views of one team card whose eleven player slots are split into one keeper, three
 * batsmen, four all-rounders and three bowlers. The header, share image, overlay image and unlock
 * controls use the same ids as the other team holders in this package, so shared binding code can
 * treat those fields alike across layouts. Every reference is resolved once in the constructor. An
 * adapter then fills each slot by writing to its badge, name and credit fields together.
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

public class FourAllrounderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Header and overlay views, looked up by ids shared with the other team holders. A field is
     * null if the inflated layout lacks that id.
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
     * Player slots are grouped in badge, name and credit triples that share an id stem. Binding
     * code should set all three of a slot, because a recycled row keeps whatever the previous bind
     * left in it.
     */
    public ImageBadgeView  wk1Badge;
    public TextView wk1Name;
    public TextView wk1Credit;

    public ImageBadgeView  batsman1Badge;
    public TextView batsman1Name;
    public TextView batsman1Credit;

    public ImageBadgeView  batsman2Badge;
    public TextView batsman2Name;
    public TextView batsman2Credit;

    public ImageBadgeView  batsman3Badge;
    public TextView batsman3Name;
    public TextView batsman3Credit;

    /**
     * Four all-rounder slots, numbered 1 to 4. This is the only holder here with more than one
     * all-rounder.
     */
    public ImageBadgeView  all1Badge;
    public TextView all1Name;
    public TextView all1Credit;

    public ImageBadgeView  all2Badge;
    public TextView all2Name;
    public TextView all2Credit;

    public ImageBadgeView  all3Badge;
    public TextView all3Name;
    public TextView all3Credit;

    public ImageBadgeView  all4Badge;
    public TextView all4Name;
    public TextView all4Credit;


    /**
     * Three bowler slots complete the eleven: 1 keeper + 3 batsmen + 4 all-rounders + 3 bowlers =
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

    /**
     * itemView must come from a layout that contains every id used below. findViewById returns
     * null for any id it cannot find, and the resulting NullPointerException would surface only
     * during binding, not here.
     */
    public FourAllrounderViewHolder(@NonNull View itemView) {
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

        // The badge id is the bare stem, for example R.id.wk1, and the name and credit ids append
        // Name and Credit to it.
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

        // The all-rounder ids all1 to all4 must exist in the layout. The other holders in this
        // package look up only all1.
        all1Badge  =   itemView.findViewById(R.id.all1);
        all1Name =   itemView.findViewById(R.id.all1Name);
        all1Credit =   itemView.findViewById(R.id.all1Credit);

        all2Badge  =   itemView.findViewById(R.id.all2);
        all2Name =   itemView.findViewById(R.id.all2Name);
        all2Credit =   itemView.findViewById(R.id.all2Credit);

        all3Badge  =   itemView.findViewById(R.id.all3);
        all3Name =   itemView.findViewById(R.id.all3Name);
        all3Credit =   itemView.findViewById(R.id.all3Credit);

        all4Badge  =   itemView.findViewById(R.id.all4);
        all4Name =   itemView.findViewById(R.id.all4Name);
        all4Credit =   itemView.findViewById(R.id.all4Credit);

        // The bowler lookups end at bowler3, matching the three declared bowler fields.
        bowler1Badge  =   itemView.findViewById(R.id.bowler1);
        bowler1Name =   itemView.findViewById(R.id.bowler1Name);
        bowler1Credit =   itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge  =   itemView.findViewById(R.id.bowler2);
        bowler2Name =   itemView.findViewById(R.id.bowler2Name);
        bowler2Credit =   itemView.findViewById(R.id.bowler2Credit);

        bowler3Badge  =   itemView.findViewById(R.id.bowler3);
        bowler3Name =   itemView.findViewById(R.id.bowler3Name);
        bowler3Credit =   itemView.findViewById(R.id.bowler3Credit);


    }
}

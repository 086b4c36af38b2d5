/*
 * Caches the child views of a squad row whose eleven player slots are one wk, three batsman, one
 * all and six bowler, each slot a badge, a name text and a credit text. The constructor looks up
 * each view once with findViewById on the itemView passed to super and stores it in a public
 * field. The header and overlay lookups are the same as in the other squad holders; only the slot
 * mix differs.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class SquadHolderThree extends RecyclerView.ViewHolder {
    public TextView teamNumber;
    public ImageView shareImage, transparentOverlay;
    public TextView unlockText, coinsText, orText, orTextSecond;
    public Button unlockButton, upgradeButton, subscribeButton;
    /**
     * Eleven badges in all, matching the eleven name fields and eleven credit fields below, one of
     * each per slot.
     */
    public ImageBadgeView
            wk1Badge, bowler1Badge, bowler2Badge, bowler3Badge, bowler4Badge, bowler5Badge,
            batsman1Badge, batsman2Badge, batsman3Badge, all1Badge,
            bowler6Badge;
    public TextView wk1Name, bowler1Name, bowler2Name, bowler3Name, bowler4Name, bowler5Name, batsman1Name, batsman2Name, batsman3Name, all1Name, bowler6Name;
    /**
     * In this list bowler6Credit comes before the batsman credits, unlike the name list above;
     * declaration order has no effect because each field is assigned by name in the constructor.
     */
    public TextView wk1Credit, bowler1Credit, bowler2Credit, bowler3Credit, bowler4Credit, bowler5Credit, bowler6Credit, batsman1Credit, batsman2Credit, batsman3Credit, all1Credit;

    public SquadHolderThree(View itemView) {
        super(itemView);
        // The header and overlay ids are shared by all three squad holders, so every row layout
        // used with them must define teamNumber, shareImageView, transparent, unlockText,
        // coinsText, unlock_button, orText, upgrade_button, orTxt and subscribe_button.
        teamNumber = itemView.findViewById(R.id.teamNumber);
        shareImage = itemView.findViewById(R.id.shareImageView);
        transparentOverlay = itemView.findViewById(R.id.transparent);
        unlockText = itemView.findViewById(R.id.unlockText);
        coinsText = itemView.findViewById(R.id.coinsText);
        unlockButton = itemView.findViewById(R.id.unlock_button);
        orText = itemView.findViewById(R.id.orText);
        upgradeButton = itemView.findViewById(R.id.upgrade_button);
        orTextSecond = itemView.findViewById(R.id.orTxt);
        subscribeButton = itemView.findViewById(R.id.subscribe_button);

        // Any slot id absent from the inflated layout makes findViewById return null, and that
        // field stays null with no error at construction.
        wk1Badge = itemView.findViewById(R.id.wk1);
        wk1Name = itemView.findViewById(R.id.wk1Name);
        wk1Credit = itemView.findViewById(R.id.wk1Credit);
        batsman1Badge = itemView.findViewById(R.id.batsman1);
        batsman1Name = itemView.findViewById(R.id.batsman1Name);
        batsman1Credit = itemView.findViewById(R.id.batsman1Credit);
        batsman2Badge = itemView.findViewById(R.id.batsman2);
        batsman2Name = itemView.findViewById(R.id.batsman2Name);
        batsman2Credit = itemView.findViewById(R.id.batsman2Credit);
        // batsman three
        batsman3Badge = itemView.findViewById(R.id.batsman3);
        batsman3Name = itemView.findViewById(R.id.batsman3Name);
        batsman3Credit = itemView.findViewById(R.id.batsman3Credit);

        all1Badge = itemView.findViewById(R.id.all1);
        all1Name = itemView.findViewById(R.id.all1Name);
        all1Credit = itemView.findViewById(R.id.all1Credit);
        // Six bowler slots are looked up, twice the three in the other two holders, so this holder
        // fits only a layout that defines bowler1 to bowler6 together with their Name and Credit
        // ids.
        bowler1Badge = itemView.findViewById(R.id.bowler1);
        bowler1Name = itemView.findViewById(R.id.bowler1Name);
        bowler1Credit = itemView.findViewById(R.id.bowler1Credit);

        bowler2Badge = itemView.findViewById(R.id.bowler2);
        bowler2Name = itemView.findViewById(R.id.bowler2Name);
        bowler2Credit = itemView.findViewById(R.id.bowler2Credit);
        bowler3Badge = itemView.findViewById(R.id.bowler3);
        bowler3Name = itemView.findViewById(R.id.bowler3Name);
        bowler3Credit = itemView.findViewById(R.id.bowler3Credit);
        bowler4Badge = itemView.findViewById(R.id.bowler4);
        bowler4Name = itemView.findViewById(R.id.bowler4Name);
        bowler4Credit = itemView.findViewById(R.id.bowler4Credit);
        bowler5Badge = itemView.findViewById(R.id.bowler5);
        bowler5Name = itemView.findViewById(R.id.bowler5Name);
        bowler5Credit = itemView.findViewById(R.id.bowler5Credit);
        // bowler6 is the last slot; its badge field is declared on its own line after all1Badge,
        // but it is assigned here with the other bowlers.
        bowler6Badge = itemView.findViewById(R.id.bowler6);
        bowler6Name = itemView.findViewById(R.id.bowler6Name);
        bowler6Credit = itemView.findViewById(R.id.bowler6Credit);
    }
}

/*
 * Caches, for one list row, references to the views an adapter fills in. There are ten header
 * views, covering the team number, a share image, and the unlock, upgrade and subscribe controls,
 * plus eleven player slots. The slots are one wk, five batsman, two all and three bowler slots,
 * each made of a badge image, a name text and a credit text. Every lookup runs once in the
 * constructor, so binding code reads these public fields instead of searching the view tree again.
 */
package app.melnofen.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.dreamteamgenerator.R;

import ru.nikartm.support.ImageBadgeView;

public class SquadViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each id used below must exist in the inflated row layout; findViewById returns null for a
     * missing id, which leaves that field null until code dereferences it and fails.
     */
    public ImageView transparentView;
    public ImageView shareImageView;
    public TextView unlockTextView;
    public TextView coinsTextView;
    public Button unlockButton;
    public TextView teamNumberView;
    public TextView orTextView;
    public Button upgradeButton;
    public TextView orTxtView;
    public Button subscribeButton;
    /**
     * From here on, each slot is three fields in a fixed order (badge, name, credit), all keyed by
     * the same slot prefix in their ids.
     */
    public ImageBadgeView wk1Badge;
    public TextView wk1NameView;
    public TextView wk1CreditView;
    public ImageBadgeView batsman1Badge;
    public TextView batsman1NameView;
    public TextView batsman1CreditView;
    public ImageBadgeView batsman2Badge;
    public TextView batsman2NameView;
    public TextView batsman2CreditView;
    public ImageBadgeView batsman3Badge;
    public TextView batsman3NameView;
    public TextView batsman3CreditView;
    public ImageBadgeView batsman4Badge;
    public TextView batsman4NameView;
    public TextView batsman4CreditView;
    /**
     * This holder has a fifth batsman slot and three bowler slots, whereas TeamSlotsViewHolder has
     * four batsmen, one all slot and five bowlers; both total eleven slots, but their id sets
     * differ.
     */
    public ImageBadgeView batsman5Badge;
    public TextView batsman5NameView;
    public TextView batsman5CreditView;
    public ImageBadgeView all1Badge;
    public TextView all1NameView;
    public TextView all1CreditView;
    public ImageBadgeView all2Badge;
    public TextView all2NameView;
    public TextView all2CreditView;
    public ImageBadgeView bowler1Badge;
    public TextView bowler1NameView;
    public TextView bowler1CreditView;
    public ImageBadgeView bowler2Badge;
    public TextView bowler2NameView;
    public TextView bowler2CreditView;
    public ImageBadgeView bowler3Badge;
    public TextView bowler3NameView;
    public TextView bowler3CreditView;

    /**
     * The super call keeps the row view as itemView, and every lookup below searches under it, so
     * it must be the root view that contains all 43 ids.
     */
    public SquadViewHolder(View view) {
        super(view);
        transparentView = view.findViewById(R.id.transparent);
        shareImageView = view.findViewById(R.id.shareImageView);
        unlockTextView = view.findViewById(R.id.unlockText);
        coinsTextView = view.findViewById(R.id.coinsText);
        unlockButton = view.findViewById(R.id.unlock_button);
        teamNumberView = view.findViewById(R.id.teamNumber);
        orTextView = view.findViewById(R.id.orText);
        upgradeButton = view.findViewById(R.id.upgrade_button);
        orTxtView = view.findViewById(R.id.orTxt);
        subscribeButton = view.findViewById(R.id.subscribe_button);
        wk1Badge = view.findViewById(R.id.wk1);
        wk1NameView = view.findViewById(R.id.wk1Name);
        wk1CreditView = view.findViewById(R.id.wk1Credit);
        batsman1Badge = view.findViewById(R.id.batsman1);
        batsman1NameView = view.findViewById(R.id.batsman1Name);
        batsman1CreditView = view.findViewById(R.id.batsman1Credit);
        batsman2Badge = view.findViewById(R.id.batsman2);
        batsman2NameView = view.findViewById(R.id.batsman2Name);
        batsman2CreditView = view.findViewById(R.id.batsman2Credit);
        batsman3Badge = view.findViewById(R.id.batsman3);
        batsman3NameView = view.findViewById(R.id.batsman3Name);
        batsman3CreditView = view.findViewById(R.id.batsman3Credit);
        batsman4Badge = view.findViewById(R.id.batsman4);
        batsman4NameView = view.findViewById(R.id.batsman4Name);
        batsman4CreditView = view.findViewById(R.id.batsman4Credit);
        batsman5Badge = view.findViewById(R.id.batsman5);
        batsman5NameView = view.findViewById(R.id.batsman5Name);
        batsman5CreditView = view.findViewById(R.id.batsman5Credit);
        all1Badge = view.findViewById(R.id.all1);
        all1NameView = view.findViewById(R.id.all1Name);
        all1CreditView = view.findViewById(R.id.all1Credit);
        all2Badge = view.findViewById(R.id.all2);
        all2NameView = view.findViewById(R.id.all2Name);
        all2CreditView = view.findViewById(R.id.all2Credit);
        bowler1Badge = view.findViewById(R.id.bowler1);
        bowler1NameView = view.findViewById(R.id.bowler1Name);
        bowler1CreditView = view.findViewById(R.id.bowler1Credit);
        bowler2Badge = view.findViewById(R.id.bowler2);
        bowler2NameView = view.findViewById(R.id.bowler2Name);
        bowler2CreditView = view.findViewById(R.id.bowler2Credit);
        bowler3Badge = view.findViewById(R.id.bowler3);
        bowler3NameView = view.findViewById(R.id.bowler3Name);
        bowler3CreditView = view.findViewById(R.id.bowler3Credit);
    }
}

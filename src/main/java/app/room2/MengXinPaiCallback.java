package app.room2;

/**
 * What the signing price panels (MengXinPaiView, BidPriceView) report to the KTV room: a price picked is
 * the bid sent in diamonds; closing the panel needs nothing from the room.
 */
public interface MengXinPaiCallback {
    void onRechargeClick();

    void onDiamondSend(long diamond);

    default void onPriceSelected(long price) {
        onDiamondSend(price);
    }

    default void onClose() {
    }
}

/*
 * Supplies page holders to a ConvenientBanner. Whenever createHolder is called, the bound
 * RecordDetailsFragment builds the holder through createBannerHolder, so holder construction stays
 * inside the fragment.
 */
package tv.qualatia.habit.fragments;

final class RecordDetailsHolderCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
    private final RecordDetailsFragment fragment;

    private RecordDetailsHolderCreator(RecordDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static com.bigkoo.convenientbanner.holder.CBViewHolderCreator create(RecordDetailsFragment fragment) {
        return new RecordDetailsHolderCreator(fragment);
    }

    @Override
    public Object createHolder() {
        return fragment.createBannerHolder();
    }
}

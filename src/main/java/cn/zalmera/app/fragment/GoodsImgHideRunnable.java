/*
 * Smoothly scrolls the fragment's scroll view back to the top, then sets detailContainer to GONE.
 */
package cn.zalmera.app.fragment;

class GoodsImgHideRunnable implements Runnable {
    final GoodsImgFragment fragment;

    GoodsImgHideRunnable(GoodsImgFragment goodsimgfragment) {
        fragment = goodsimgfragment;
    }

    @Override
    public void run() {
        fragment.scrollView.smoothScrollTo(0, 0);
        fragment.detailContainer.setVisibility(8);
    }
}

/*
 * Smoothly scrolls the fragment's scroll view to x 0, y 100 pixels rather than to the top.
 */
package cn.zalmera.app.fragment;

class GoodsImgScrollTopRunnable implements Runnable {
    final GoodsImgFragment fragment;

    GoodsImgScrollTopRunnable(GoodsImgFragment goodsimgfragment) {
        fragment = goodsimgfragment;
    }

    @Override
    public void run() {
        fragment.scrollView.smoothScrollTo(0, 100);
    }
}

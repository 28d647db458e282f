/*
 * Applies results to the home screen on the handler's thread, with one message code per task. The
 * tasks are hiding the banner, filling it with images, paging the view pager, building the goods
 * list adapter, showing a ticket dialog, reporting no network, and laying out the cash ticket
 * area. Messages 291 and 296 both call setState(3) after their work. Message 3 reads the
 * fragment's cashTickets list and shows one layout for a single ticket and another for two or
 * more.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.HomeListAdapter;
import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.util.LogUtil;

import com.bigkoo.convenientbanner.ConvenientBanner.PageIndicatorAlign;

import java.util.List;

class HomeHandler extends Handler {
    final HomeFragment fragment;

    HomeHandler(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            case 273:
                fragment.banner.setVisibility(8);
                break;

            case 291:
                // obj must be the List of banner images. It is stored on the fragment before
                // setPages, so later code reads the same list.
                List images = (List) message.obj;
                LogUtil.logDebug((new StringBuilder()).append("---------").append(images.size()).toString());
                fragment.bannerImages = images;
                // Pages use BannerHolderCreator with the two indicator drawables centered, and
                // item taps go to the fragment itself as the click listener.
                fragment.banner.setPages(new BannerHolderCreator(this), fragment.bannerImages).setPageIndicator(new int[] {
                    R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused
                }).setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(fragment);
                fragment.setState(3);
                break;

            case 1:
                // Message 1 carries no data; the page comes from the fragment's
                // currentBannerIndex.
                fragment.viewPager.setCurrentItem(fragment.currentBannerIndex);
                break;

            case 123333:
                // The adapter is built from the fragment's three list fields as they are at this
                // moment, with a literal string as the last argument.
                HomeListAdapter adapter = new HomeListAdapter(fragment.getActivity().getApplicationContext(), fragment.forSaleAdverts, fragment.floatAdverts, fragment.willSaleList, "hahahha");
                fragment.goodsList.setAdapter(adapter);
                break;

            case 305:
                TicketBean ticket = (TicketBean) message.obj;
                // obj must be a TicketBean, and arg1 is passed to showTicketDialog unchanged.
                fragment.showTicketDialog(ticket, message.arg1);
                break;

            case 296:
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(fragment.getActivity(), "\u8BF7\u5F00\u542F\u7F51\u7EDC", 1).show();
                fragment.setState(3);
                break;

            case 3:
                // With no tickets, the whole advert container is hidden.
                if (fragment.cashTickets.size() == 0)
                {
                    fragment.advertContainer.setVisibility(8);
                } else
                if (fragment.cashTickets.size() == 1) {
                    fragment.advertContainer.setVisibility(0);
                    fragment.cashTicketLayout.setVisibility(0);
                    fragment.willSaleLayout.setVisibility(8);
                    // With a single ticket, its amount, its minimum goods amount and a kind label
                    // fill the cashTicketLayout views.
                    int i = ((TicketBean) fragment.cashTickets.get(0)).getAmt();
                    fragment.ticketTextOne.setText((new StringBuilder()).append("\u00a5").append(String.valueOf(i)).toString());
                    fragment.ticketTextThree.setText((new StringBuilder()).append("\u6EE1").append(((TicketBean) fragment.cashTickets.get(0)).getGoodsminamt()).append("\u4F7F\u7528").toString());
                    String kind;
                    // Kinds 1 and 2 each have their own label. Any other value, 0 included, gets
                    // the default label.
                    switch (((TicketBean) fragment.cashTickets.get(0)).getTicketkind()) {
                    default:
                        kind = "\u901A\u7528\u52B5";
                        break;

                    case 1:
                        kind = "\u5206\u7C7B\u52B5";
                        break;

                    case 2:
                        kind = "\u5355\u54C1\u52B5";
                        break;
                    }
                    fragment.ticketTextTwo.setText(kind);
                } else
                {
                    fragment.advertContainer.setVisibility(0);
                    fragment.cashTicketLayout.setVisibility(8);
                    fragment.willSaleLayout.setVisibility(0);
                    // With two or more tickets, only the first two are shown, in the
                    // willSaleLayout views.
                    int j = ((TicketBean) fragment.cashTickets.get(0)).getAmt();
                    int k = ((TicketBean) fragment.cashTickets.get(1)).getAmt();
                    fragment.ticketAmountOne.setText((new StringBuilder()).append("\u00a5").append(String.valueOf(j)).toString());
                    fragment.ticketAmountTwo.setText((new StringBuilder()).append("\u00a5").append(String.valueOf(k)).toString());
                    int l = ((TicketBean) fragment.cashTickets.get(0)).getTicketkind();
                    int i1 = ((TicketBean) fragment.cashTickets.get(1)).getTicketkind();
                    String s;
                    String s1;
                    switch (l) {
                    default:
                        s = "\u901A\u7528\u52B5";
                        break;

                    case 1:
                        s = "\u5206\u7C7B\u52B5";
                        break;

                    case 2:
                        s = "\u5355\u54C1\u52B5";
                        break;
                    }
                    switch (i1) {
                    default:
                        s1 = "\u901A\u7528\u52B5";
                        break;

                    case 1:
                        s1 = "\u5206\u7C7B\u52B5";
                        break;

                    case 2:
                        s1 = "\u5355\u54C1\u52B5";
                        break;
                    }
                    // Despite their names, the ticketDate views receive the kind labels and the
                    // ticketStatus views receive the minimum amounts.
                    fragment.ticketDateOne.setText(s);
                    fragment.ticketDateTwo.setText(s1);
                    fragment.ticketStatusOne.setText((new StringBuilder()).append("\u6EE1").append(((TicketBean) fragment.cashTickets.get(0)).getGoodsminamt()).append("\u4F7F\u7528").toString());
                    fragment.ticketStatusTwo.setText((new StringBuilder()).append("\u6EE1").append(((TicketBean) fragment.cashTickets.get(1)).getGoodsminamt()).append("\u4F7F\u7528").toString());
                }
                // The extra icon appears only when there are more than two tickets. With 3 tickets
                // two are shown and the icon is visible; with 2 tickets it is gone.
                if (fragment.cashTickets.size() > 2)
                {
                    fragment.cashTicketIcon.setVisibility(0);
                } else
                {
                    fragment.cashTicketIcon.setVisibility(8);
                }
                break;
            }
    }
}

package com.zenromex.cskz.busi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.products.LoanProduct;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@After
	public void tearDown() {
		TestSupport.reset();
	}

	@Test
	public void listPagesAndRefreshes() throws Exception {
		TestSupport.server();
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) home.findViewById(R.id.pull_list);
		TestSupport.waitFor(() -> loans(list).size() == 5);
		System.out.println("LOANS " + loans(list));
		Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
		Field size = fragment.getClass().getDeclaredField("pageSize");
		size.setAccessible(true);
		size.setInt(fragment, 2);
		pull(list);
		TestSupport.waitFor(() -> loans(list).size() == 2);
		System.out.println("LOANS " + loans(list));
		final View footer = (View) list.findViewById(R.id.back_footer).getParent().getParent();
		System.out.println("FOOTER h=" + list.findViewById(R.id.back_footer).getLayoutParams().height + " " + footer.hasOnClickListeners());
		footer.performClick();
		TestSupport.waitFor(() -> loans(list).size() == 4);
		System.out.println("LOANS " + loans(list));
		footer.performClick();
		TestSupport.waitFor(() -> loans(list).size() == 5);
		System.out.println("LOANS " + loans(list) + " FOOTER h=" + list.findViewById(R.id.back_footer).getLayoutParams().height + " " + footer.hasOnClickListeners());
		pull(list);
		TestSupport.waitFor(() -> loans(list).size() == 2);
		System.out.println("LOANS " + loans(list) + " FOOTER h=" + list.findViewById(R.id.back_footer).getLayoutParams().height + " " + footer.hasOnClickListeners());
	}

	@Test
	public void bannersAndCountdown() throws Exception {
		TestSupport.server();
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) home.findViewById(R.id.pull_list);
		TestSupport.waitFor(() -> loans(list).size() == 5);
		final android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) home.findViewById(R.id.banner_pager);
		final android.view.ViewGroup dots = (android.view.ViewGroup) home.findViewById(R.id.banner_indicators);
		TestSupport.waitFor(() -> pager.getAdapter().getCount() == 2);
		System.out.println("DOTS " + dots.getChildCount() + " vis " + dots.getVisibility() + " sel " + dots.getChildAt(0).isSelected() + dots.getChildAt(1).isSelected() + " cur " + pager.getCurrentItem());
		System.out.println("TEXTS " + texts(list));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		System.out.println("DOTS " + dots.getChildCount() + " vis " + dots.getVisibility() + " sel " + dots.getChildAt(0).isSelected() + dots.getChildAt(1).isSelected() + " cur " + pager.getCurrentItem());
		System.out.println("TEXTS " + texts(list));
		View image = pager.getChildAt(0).findViewById(R.id.slid_img);
		for (int i = 0; i < pager.getChildCount(); i++) System.out.println("PAGE " + i + " " + ((com.zenromex.cskz.busi.data.BannerData) pager.getChildAt(i).findViewById(R.id.slid_img).getTag()).getTriggerContent());
		image.performClick();
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		System.out.println("NEXT " + shadowOf(home).getNextStartedActivity() + " " + shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void sideMenus() throws Exception {
		TestSupport.server();
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.user_account).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("SIDE " + home.findViewById(R.id.side_panel).getVisibility() + texts(home.findViewById(R.id.side_panel)));
		home.findViewById(R.id.currentaccount).performClick();
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		System.out.println("NEXT " + shadowOf(home).getNextStartedActivity());
		home.findViewById(R.id.yesterdayrate).performClick();
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		System.out.println("NEXT " + shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void loggedInSideMenu() throws Exception {
		TestSupport.server();
		com.zenromex.cskz.busi.utils.LoginInfoUtil.saveCredentials("13800000001", "abc12345");
		com.zenromex.cskz.busi.utils.AccountManager.send("HomeTest", true);
		TestSupport.waitFor(() -> com.zenromex.cskz.busi.session.SessionHelper.isLoggedIn());
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.user_account).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("SIDE " + home.findViewById(R.id.side_panel).getVisibility() + texts(home.findViewById(R.id.side_panel)));
		final ListView side = (ListView) home.findViewById(R.id.side_container).findViewById(R.id.mainContentList);
		for (int i = 0; i < side.getAdapter().getCount(); i++) {
			Object item = side.getAdapter().getItem(i);
			System.out.println("ROW " + i + " " + item);
			if (item instanceof com.zenromex.cskz.busi.view.item.ItemDefine) {
				side.performItemClick(side.getChildAt(i), i, i);
				TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
				System.out.println("NEXT " + shadowOf(home).getNextStartedActivity());
			}
		}
		home.findViewById(R.id.side_charge).performClick();
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		System.out.println("NEXT " + shadowOf(home).getNextStartedActivity());
		home.findViewById(R.id.side_tixian).performClick();
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		System.out.println("NEXT " + shadowOf(home).getNextStartedActivity());
	}

	static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(texts(group.getChildAt(i)));
			}
		}
		return out;
	}

	static List<String> loans(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			if (o instanceof LoanProduct) {
				out.add(((LoanProduct) o).loanId);
			}
		}
		return out;
	}

	static void pull(ListView list) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int y = 120; y <= 700; y += 20) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
	}
}

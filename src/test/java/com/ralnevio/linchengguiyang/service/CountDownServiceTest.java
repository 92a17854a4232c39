package com.ralnevio.linchengguiyang.service;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.data.HomeResultBean;
import com.ralnevio.linchengguiyang.data.home.AppPanicProdTimeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountDownServiceTest {

	@Test
	public void countsTheSaleDownThenRepeatsTheInterval() {
		HomeResultBean home = new Gson().fromJson("{\"mPanicprodTime\":{\"left\":1,\"interval\":2}}", HomeResultBean.class);
		BaseApplication.getInstance().setHomeResult(home);
		CountDownService service = Robolectric.buildService(CountDownService.class).get();
		CountDownService.timer.cancel();                 // the test ticks by hand
		CountDownTask tick = new CountDownTask(service);
		AppPanicProdTimeEntity time = home.getmPanicprodTime();
		tick.run();
		assertEquals(0, time.getLeft());
		tick.run();
		tick.run();
		assertEquals(0, time.getInterval());
		tick.run();
		assertEquals(2, time.getInterval());             // the interval starts again
		tick.run();
		assertEquals(1, time.getInterval());
	}
}

package com.lanvatec.ui.customer;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanvatec.AppHarness;
import com.lanvatec.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * SearchCustomerActivity, which nothing in the app starts: started by an explicit intent (it reads
 * no extras), on a screen tall enough for every row found.
 */
@Config(qualifiers = "h1000dp")
public class CustomerSearchTest extends AppHarness {

    /** An empty keyword is refused; a name or a part of the phone finds the staff member's customers. */
    @Test
    public void searchByKeyword() {
        loggedIn();
        SearchCustomerActivity search = open(SearchCustomerActivity.class);
        View screen = search.getWindow().getDecorView();
        click(search, R.id.tv_sure);
        assertEquals("请输入搜索关键字", toast());

        type(search, R.id.edittext, "陈");
        click(search, R.id.tv_sure);
        assertEquals(Arrays.asList("陈静"), CustomerListTest.names(screen));
        assertEquals("139****0003", text(CustomerListTest.row(screen, "陈静"), R.id.tv_phone));

        type(search, R.id.edittext, "1390000000");
        click(search, R.id.tv_sure);
        assertEquals(Arrays.asList("张丽", "王芳", "陈静", "刘洋"), CustomerListTest.names(screen));
    }

    /** A row found opens that customer's detail screen. */
    @Test
    public void foundRowOpensTheCustomersDetail() {
        loggedIn();
        SearchCustomerActivity search = open(SearchCustomerActivity.class);
        type(search, R.id.edittext, "陈");
        click(search, R.id.tv_sure);
        click(CustomerListTest.row(search.getWindow().getDecorView(), "陈静"));
        assertEquals(CustomerActivityDetails.class, next().getClass());
    }
}

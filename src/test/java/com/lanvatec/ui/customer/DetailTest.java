package com.lanvatec.ui.customer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.lanvatec.AppDroid;
import com.lanvatec.AppHarness;
import com.lanvatec.R;
import com.lanvatec.bean.customer.Customer;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;

import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the customer-detail tests share: a customer's detail screen opened with the extras the
 * member list passes for its row, its pages and their rows. A tall screen, so that a page's rows
 * are all laid out below the header.
 */
@Config(qualifiers = "w360dp-h1000dp")
public abstract class DetailTest extends AppHarness {

    /** The member-list row of the seeded customer with this name, as the list loads it. */
    protected Customer customer(String name) {
        String body = "{\"shopId\":\"1\",\"personnelId\":1,\"keywords\":\"" + name + "\",\"page\":1,\"pageSize\":10}";
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(Constants.selectCustomerList).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty(Constants.TOKEN, AppDroid.getInstance().getUserInfo().getToken());
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            String data = JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data").toString();
            return GsonUtils.getInstance().jsonToList(data, Customer.class).get(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in and opens the customer's detail as CustomerFragmentTwo does when its row is tapped. */
    protected CustomerActivityDetails openDetail(String name) {
        loggedIn();
        Customer c = customer(name);
        Intent intent = new Intent()
                .putExtra("customerID", c.getCustomerId())
                .putExtra("customerName", c.getName())
                .putExtra("balance", c.getBalance())
                .putExtra("personnelId", c.getPersonnelId())
                .putExtra("shopId", c.getShopId())
                .putExtra("position", 0)
                .putExtra("name", c.getName())
                .putExtra("phone", c.getPhone())
                .putExtra("customer", c);
        return open(CustomerActivityDetails.class, intent);
    }

    /** Taps a tab of the detail screen and returns the view of the page it shows. */
    protected View page(CustomerActivityDetails detail, int tab, Class<? extends Fragment> page) {
        click(detail, tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment(detail.getSupportFragmentManager(), page).getView();
    }

    /** The i-th row a list shows. */
    protected static View row(View list, int i) {
        return ((RecyclerView) list).getChildAt(i);
    }

    /** The options a questionnaire screen shows as chosen: those whose mark shows the given drawable. */
    protected static List<String> chosen(View v, int drawable) {
        List<String> out = new ArrayList<>();
        if (v.getId() == R.id.ll_state_select) {
            ImageView mark = v.findViewById(R.id.iv_select);
            Drawable shown = mark.getDrawable() != null ? mark.getDrawable() : mark.getBackground();
            if (shown != null && shadowOf(shown).getCreatedFromResId() == drawable) {
                out.add(((TextView) v.findViewById(R.id.tv_question_desc_item)).getText().toString());
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(chosen(((ViewGroup) v).getChildAt(i), drawable));
            }
        }
        return out;
    }
}

// Stand-in for the slider-verification web page (ui://welink.contacts/sliderVerify?mobile=...): a slider that, once
// drawn to its end, asks the contacts server (stand-in) for the check's token for that number and hands it back to
// the editor as the page's bridge does (a sticky ContactEditMobileEvent), then closes.
package com.huawei.works.contact.stub;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.event.ContactEditMobileEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class SliderVerifyActivity extends Activity {
    /** The slider check's service. */
    public interface SliderApi {
        @POST("contacts/v1/slider")
        HttpRequest<String> verify(@Body String body);
    }

    private SeekBar slider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slider = new SeekBar(this);
        slider.setMax(100);
        setContentView(slider);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == seekBar.getMax()) {
                    seekBar.setEnabled(false);
                    verify(getIntent().getStringExtra("mobile"));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void verify(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        CoreAdapter.wePlatformAPI().execute(() -> {
            HttpResponse<String> response = HttpServiceFactory.getInstance().create(SliderApi.class).verify(body.toString()).execute();
            String token = response.getBody() == null ? "" : JsonParser.parseString(response.getBody()).getAsJsonObject().get("token").getAsString();
            EventBus.getDefault().postSticky(new ContactEditMobileEvent(token));
            runOnUiThread(this::finish);
        });
    }
}

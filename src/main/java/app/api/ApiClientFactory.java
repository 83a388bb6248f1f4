package app.api;

import c.d.d.j_2;

import h.t;
import h.x;

import j.a0;
import j.e0;
import j.i0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClientFactory {
    public static e0 client;


    public static e0 getClient() {
        if (client == null) {


            x.b_2 builder = new x.b_2();
            builder.y = h.k0.c_2.a("timeout", 30L, TimeUnit.MINUTES);
            builder.z = h.k0.c_2.a("timeout", 30L, TimeUnit.MINUTES);
            builder.A = h.k0.c_2.a("timeout", 30L, TimeUnit.SECONDS);

            x httpClient = new x(builder);

            // Retrofit instance on the base url, with a Gson converter and the platform's defaults
            a0 platform = a0.a;
            List converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            String baseUrl = AppUtils.baseUrl;
            i0.a(baseUrl, "baseUrl == null");
            t url = t.c(baseUrl);
            i0.a(url, "baseUrl == null");
            List<String> segments = url.f;
            if (!"".equals(segments.get(segments.size() - 1))) {
                String message = "baseUrl must end in /: " + url;
                throw new IllegalArgumentException(message);
            }
            i0.a(httpClient, "client == null");
            i0.a(httpClient, "factory == null");
            j_2 gson = new j_2();
            j.j0.a.a_2 gsonFactory = new j.j0.a.a_2(gson);
            i0.a(gsonFactory, "factory == null");
            converterFactories.add(gsonFactory);
            if (url == null) {
                throw new IllegalStateException("Base URL required.");
            }
            Executor executor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            adapterFactories.addAll(platform.a(executor));
            int size = converterFactories.size() + 1;
            int capacity = platform.c() + size;
            ArrayList allConverters = new ArrayList<>(capacity);
            allConverters.add(new j.a_2());
            allConverters.addAll(converterFactories);
            allConverters.addAll(platform.b());
            List converters = Collections.unmodifiableList(allConverters);
            List adapters = Collections.unmodifiableList(adapterFactories);

            client = new e0(httpClient, url, converters, adapters, executor, false);
        }
        return client;
    }




}

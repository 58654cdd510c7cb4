package app.cleaner.module.clean.details;

import e.b.a.a.f.a;

public class RouterInitTask implements Runnable {
    public final CleanApplication application;

    public RouterInitTask(CleanApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        a.a(CleanApplication.getApp());
    }
}

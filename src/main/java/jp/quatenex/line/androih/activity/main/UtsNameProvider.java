package jp.quatenex.line.androih.activity.main;

/** Supplies a tab's UTS (tracking) name. */
public interface UtsNameProvider {
    String getUtsName();
}

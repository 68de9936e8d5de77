/*
 * Contract whose single method, getConfig, hands back a NoticeUiModel.
 */
package app.config;

public interface ConfigSource {
    NoticeUiModel getConfig();
}

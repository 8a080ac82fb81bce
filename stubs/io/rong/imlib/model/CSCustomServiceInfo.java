// Stand-in for RongCloud's CSCustomServiceInfo (service chat is not rebuilt): built and handed on.
package io.rong.imlib.model;

public class CSCustomServiceInfo {

    public static class Builder {

        public Builder nickName(String nickName) {
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo();
        }
    }
}

/* Stand-in for the SDK class com.brivedex.ids.ctd.base.CtdOptionList (named drop-down options), written from this project's calls. */
package com.brivedex.ids.ctd.base;

import com.brivedex.ids.ctd.ui.CtdOption;

public class CtdOptionList {
    private final String name;
    private final CtdOption[] options;

    private CtdOptionList(String name, CtdOption[] options) {
        this.name = name;
        this.options = options == null ? new CtdOption[0] : options;
    }

    public String getName() {
        return name;
    }

    public CtdOption[] getOptions() {
        return options;
    }

    public static class CtdOptionListBuilder {
        private String name;
        private CtdOption[] options;

        public static CtdOptionListBuilder builder() {
            return new CtdOptionListBuilder();
        }

        public CtdOptionListBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public CtdOptionListBuilder setOptions(CtdOption... options) {
            this.options = options;
            return this;
        }

        public CtdOptionList build() {
            return new CtdOptionList(name, options);
        }
    }
}

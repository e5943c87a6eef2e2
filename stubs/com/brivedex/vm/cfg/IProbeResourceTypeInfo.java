/* Stand-in for the SDK interface com.brivedex.vm.cfg.IProbeResourceTypeInfo, written from this project's calls. */
package com.brivedex.vm.cfg;

import com.brivedex.ids.ctd.ui.types.CtdTreeIconType;

public interface IProbeResourceTypeInfo {

    enum StandardActionType {
        DeleteProfileAction
    }

    class StandardActionInfo {
        private final StandardActionType type;
        private final String customLabel;

        public StandardActionInfo(StandardActionType type, String customLabel) {
            this.type = type;
            this.customLabel = customLabel;
        }

        public StandardActionType getType() {
            return type;
        }

        public String getCustomLabel() {
            return customLabel;
        }
    }

    String getTypeName();

    CtdTreeIconType getIcon();

    StandardActionInfo getStandardAction(StandardActionType type);

    String getSuffixForTypeName();
}

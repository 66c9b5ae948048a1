/*
 * Wraps one captured object as a no-argument function. Selector 0 passes it as an Application to
 * getMessageVersion.W. Any other selector reads the sub-category menu expansion flag from a
 * CategoryDetailViewModel and yields a row count from it.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrRowCountThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrRowCountThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.W((android.app.Application) this.captured);
            default:
                com.melvotec.consumer.library.featureflags.flags.decodabledto.SubCategoryMenuExpansionDto subCategoryMenuExpansionDto = ((app.category.detail.CategoryDetailViewModel) this.captured).featureFlagRepository.getDecodableValue(featureflags.DecodableFlag.SubCategoryMenuExpansion.INSTANCE);
                // The fallback of 2 rows applies when the flag DTO is null or carries no row
                // count, while a DTO whose row count is 4 returns 4.
                int defaultRowCount = 2;
                if (subCategoryMenuExpansionDto != null) {
                    java.lang.Integer rowCount = subCategoryMenuExpansionDto.getRowCount();
                    if (rowCount != null) {
                        // The configured Integer is returned as is, so a configured 0 is kept
                        // rather than replaced by the default.
                        return rowCount;
                    }
                }
                return defaultRowCount;
        }
    }

}

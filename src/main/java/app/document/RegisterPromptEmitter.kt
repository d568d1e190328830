/*
 * Emits one fixed prompt text on the view model's promptFlow.
 */
package app.document

internal suspend fun RegisterPromptEmitter(viewModel: DocumentsViewModel) {
          viewModel.promptFlow.emit("ابتدا اطلاعات خودرو را ثبت کنید")
        }
